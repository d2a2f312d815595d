// Stand-in for libGDX's XmlReader under its obfuscated name: parses with the platform's DOM parser.
package com.badlogic.gdx.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class ap {
    public ap() { }

    public a a(com.badlogic.gdx.c.a file) throws IOException {
        try {
            return new a(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(file.o())).getDocumentElement());
        } catch (ParserConfigurationException | SAXException e) {
            throw new RuntimeException("Error parsing file: " + file, e);
        }
    }

    public static class a {
        private final Element element;
        private final ArrayList<a> children = new ArrayList<a>();

        a(Element element) {
            this.element = element;
            for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
                if (node instanceof Element) children.add(new a((Element) node));
        }

        public String a() { return element.getTagName(); }

        public int b() { return children.size(); }

        public a a(int index) { return children.get(index); }

        public String a(String name) {
            if (!element.hasAttribute(name)) throw new RuntimeException("Element " + a() + " doesn't have attribute: " + name);
            return element.getAttribute(name);
        }

        public String c() {
            String text = element.getTextContent().trim();
            return text.isEmpty() ? null : text;
        }
    }
}
