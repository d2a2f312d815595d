// Stand-in for libGDX's TextureAtlas: reads the .atlas text file (pages, region name/xy/size/index); textures are not loaded, their page files must exist.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.c.a;
import java.nio.charset.StandardCharsets;

public class TextureAtlas extends m {
    public TextureAtlas(a packFile) {
        boolean pageNext = true;
        n region = null;
        for (String line : new String(packFile.o(), StandardCharsets.UTF_8).split("\r?\n")) {
            String text = line.trim();
            if (text.isEmpty()) { pageNext = true; region = null; continue; }
            if (pageNext) {
                if (!packFile.sibling(text).d()) throw new RuntimeException("Couldn't load atlas page: " + packFile.sibling(text));
                pageNext = false;
            } else if (text.indexOf(':') < 0) {
                region = new n();
                region.name = text;
                regions.add(region);
            } else if (region != null) {
                String key = text.substring(0, text.indexOf(':')).trim();
                String[] v = text.substring(text.indexOf(':') + 1).split(",");
                if (key.equals("xy")) { region.x = Integer.parseInt(v[0].trim()); region.y = Integer.parseInt(v[1].trim()); }
                else if (key.equals("size")) { region.width = Integer.parseInt(v[0].trim()); region.height = Integer.parseInt(v[1].trim()); }
                else if (key.equals("index")) region.index = Integer.parseInt(v[0].trim());
            }
        }
    }

    public TextureRegion findRegion(String name) { return a(name); }
}
