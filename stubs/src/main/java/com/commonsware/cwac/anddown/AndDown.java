// Stand-in for CWAC AndDown (a native hoedown wrapper, not served): converts markdown to HTML with org.commonmark.
package com.commonsware.cwac.anddown;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class AndDown {

    private final Parser mParser = Parser.builder().build();
    private final HtmlRenderer mRenderer = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        Node document = mParser.parse(raw);
        return mRenderer.render(document);
    }
}
