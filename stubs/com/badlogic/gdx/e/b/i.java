// Stand-in for libGDX's TmxMapLoader under its obfuscated name: reads the tile layers of a TMX file from the app's assets (CSV, XML, base64 with or without gzip/zlib).
package com.badlogic.gdx.e.b;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e.MapLayer;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class i {
    public i() { }

    /** load */
    public b_2 b(String fileName) {
        b_2 map = new b_2();
        try (InputStream in = Gdx.files.b(fileName).read()) {
            NodeList children = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getChildNodes();
            for (int c = 0; c < children.getLength(); c++) {
                Node node = children.item(c);
                String name = node.getNodeName();
                if (name.equals("layer")) map.a().layers.add(tileLayer((Element) node));
                else if (name.equals("objectgroup") || name.equals("imagelayer") || name.equals("group")) map.a().layers.add(new MapLayer());
            }
        } catch (Exception ex) {
            throw new RuntimeException("Couldn't load tilemap '" + fileName + "'", ex);
        }
        return map;
    }

    private static f tileLayer(Element layer) throws Exception {
        int width = Integer.parseInt(layer.getAttribute("width")), height = Integer.parseInt(layer.getAttribute("height"));
        int[] gids = new int[width * height];
        Element data = (Element) layer.getElementsByTagName("data").item(0);
        String encoding = data.getAttribute("encoding"), compression = data.getAttribute("compression");
        if (encoding.isEmpty()) {
            NodeList tiles = data.getElementsByTagName("tile");
            for (int t = 0; t < tiles.getLength() && t < gids.length; t++) {
                String gid = ((Element) tiles.item(t)).getAttribute("gid");
                gids[t] = gid.isEmpty() ? 0 : (int) Long.parseLong(gid);
            }
        } else if (encoding.equals("csv")) {
            String[] values = data.getTextContent().trim().split("\\s*,\\s*");
            for (int t = 0; t < values.length && t < gids.length; t++) gids[t] = (int) Long.parseLong(values[t].trim());
        } else {
            InputStream bytes = new ByteArrayInputStream(Base64.getMimeDecoder().decode(data.getTextContent().trim()));
            if (compression.equals("gzip")) bytes = new GZIPInputStream(bytes);
            else if (compression.equals("zlib")) bytes = new InflaterInputStream(bytes);
            DataInputStream in = new DataInputStream(bytes);
            for (int t = 0; t < gids.length; t++) gids[t] = Integer.reverseBytes(in.readInt());
        }
        return new f(width, height, gids);
    }
}
