/*
 * Builds the one Retrofit instance behind ApiService. It pairs a Gson parser that picks concrete
 * subclasses from a "type" field with an OkHttp client whose interceptor stamps each request with
 * session and location data and logs it. All wiring happens in the constructor, which reads the
 * base URL from DirectoryApp.getInstance(). The app instance must therefore exist before
 * construction. Each call to getService returns a new proxy, and all of them share this client and
 * parser.
 */
package com.solranex.client;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.solranex.DirectoryApp;
import com.solranex.model.UserProfile;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.custom.HeadingType;
import com.solranex.model.custom.ImageType;
import com.solranex.model.custom.ListType;
import com.solranex.model.custom.QuoteType;
import com.solranex.model.custom.TextType;
import com.solranex.model.custom.VideoType;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.gsonfire.GsonFireBuilder;
import io.gsonfire.TypeSelector;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceCreatorImpl implements ServiceCreator {

    private final Retrofit retrofit;

    public ServiceCreatorImpl() {
        Gson gson = new GsonFireBuilder()
                .registerTypeSelector(AbstractType.class, new TypeSelector<AbstractType>() {
                    @Override
                    public Class<? extends AbstractType> getClassForElement(JsonElement readElement) {
                        // Expects each element to be a JSON object, since getAsJsonObject throws
                        // IllegalStateException for arrays or primitives.
                        JsonObject jsonObject = readElement.getAsJsonObject();
                        String type = jsonObject.has("type") ? jsonObject.get("type").getAsString() : null;
                        // Dispatch on the "type" string: for example, {"type":"quote"} becomes
                        // QuoteType. A missing key leaves type null, so no branch matches and null
                        // is returned.
                        if ("heading".equals(type)) {
                            return HeadingType.class;
                        } else if ("image".equals(type)) {
                            return ImageType.class;
                        } else if ("quote".equals(type)) {
                            return QuoteType.class;
                        } else if ("text".equals(type)) {
                            return TextType.class;
                        } else if ("list".equals(type)) {
                            return ListType.class;
                        } else if ("video".equals(type)) {
                            return VideoType.class;
                        }
                        return null;
                    }
                })
                .registerTypeSelector(Module.class, new TypeSelector<Module>() {
                    @Override
                    public Class<? extends Module> getClassForElement(JsonElement readElement) {
                        // The same dispatch for Module: an entry carrying "type":"deal" becomes a
                        // Deal, which lets one favorites list hold several module kinds.
                        JsonObject jsonObject = readElement.getAsJsonObject();
                        String type = jsonObject.has("type") ? jsonObject.get("type").getAsString() : null;
                        if ("listing".equals(type)) {
                            return Listing.class;
                        } else if ("deal".equals(type)) {
                            return Deal.class;
                        } else if ("article".equals(type)) {
                            return Article.class;
                        } else if ("classified".equals(type)) {
                            return Classified.class;
                        } else if ("event".equals(type)) {
                            return Event.class;
                        } else if ("blog".equals(type)) {
                            return Blog.class;
                        }
                        return null;
                    }
                })
                .createGsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        // Connecting and reading each time out after 60 seconds. The one application interceptor
        // runs before every request is sent.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    public static final String TAG = "Interceptor";

                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        DirectoryApp app;
                        // Every request gets the app's token as a query parameter, appended to
                        // whatever query the Retrofit method already built.
                        HttpUrl.Builder builder = request.url().newBuilder()
                                .addQueryParameter("token", DirectoryApp.getInstance().getToken());
                        if ((app = DirectoryApp.getInstance()) != null) {
                            Location location = app.getLastLocation();
                            if (location != null) {
                                // Locale.ENGLISH forces a dot as the decimal separator, and %.07f
                                // gives seven decimals, so a latitude of 40.5 is sent as
                                // 40.5000000. lat and lng are added only when a last location is
                                // known.
                                builder.addQueryParameter("lat", String.format(Locale.ENGLISH, "%.07f", location.getLatitude()));
                                builder.addQueryParameter("lng", String.format(Locale.ENGLISH, "%.07f", location.getLongitude()));
                            }
                            // account_id is added only while a current user profile is stored.
                            UserProfile profile = UserProfile.getCurrent(app);
                            if (profile != null) {
                                builder.addQueryParameter("account_id", Long.toString(profile.getId()));
                            }
                        }
                        HttpUrl url = builder.build();

                        // Rebuilds the request with the new URL but keeps the original method and
                        // body, so form posts and DELETE bodies pass through unchanged.
                        Request.Builder newRequestBuilder = request.newBuilder()
                                .url(url)
                                .method(request.method(), request.body());

                        // From here on, request is the one actually sent. The logging below works
                        // on copies, so masking never alters what goes out.
                        request = newRequestBuilder.build();
                        // The token is masked so it never reaches the log
                        Log.d(TAG, "URL: " + request.url().newBuilder().setQueryParameter("token", "REDACTED").build());
                        Log.d(TAG, "HEADER: " + request.headers());

                        RequestBody body = request.body();
                        if (body != null) {
                            if ((body instanceof FormBody)) {
                                FormBody formBody = ((FormBody) body);

                                // Each form pair is logged in its percent-encoded form, while the
                                // mask check uses the decoded name. For example, fields
                                // username=joe and password=secret are logged as
                                // username=joe&password=REDACTED.
                                String[] parameters = new String[formBody.size()];
                                for (int i = 0; i < parameters.length; i++) {
                                    String name = formBody.name(i);
                                    // Credentials are masked so they never reach the log
                                    String value = "password".equals(name) || "token".equals(name)
                                            ? "REDACTED" : formBody.encodedValue(i);
                                    parameters[i] = formBody.encodedName(i) + "=" + value;
                                }
                                Log.d(TAG, "BODY: " + TextUtils.join("&", parameters));
                            }
                        }


                        return chain.proceed(request);
                    }
                })
                .build();

        // The base URL is read once, here. Retrofit requires it to end with a slash, otherwise the
        // relative paths in ApiService will not resolve beneath it.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(DirectoryApp.getInstance().getBaseUrl())
                .client(httpClient)
                .build();
    }

    @Override
    public ApiService getService() {
        // Each call builds a new proxy, but every proxy shares this Retrofit's client, parser and
        // base URL.
        return retrofit.create(ApiService.class);
    }

}
