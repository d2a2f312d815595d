// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one returns true.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class k implements l {
    private final List<l> processors = new ArrayList<>();

    public k() { }

    /** addProcessor */
    public void a(l processor) { processors.add(processor); }

    public boolean a(int keycode) { for (l p : processors) if (p.a(keycode)) return true; return false; }
    public boolean b(int keycode) { for (l p : processors) if (p.b(keycode)) return true; return false; }
    public boolean a(char character) { for (l p : processors) if (p.a(character)) return true; return false; }
    public boolean a(int x, int y, int pointer, int button) { for (l p : processors) if (p.a(x, y, pointer, button)) return true; return false; }
    public boolean b(int x, int y, int pointer, int button) { for (l p : processors) if (p.b(x, y, pointer, button)) return true; return false; }
    public boolean a(int x, int y, int pointer) { for (l p : processors) if (p.a(x, y, pointer)) return true; return false; }
    public boolean a(int x, int y) { for (l p : processors) if (p.a(x, y)) return true; return false; }
    public boolean c(int amount) { for (l p : processors) if (p.c(amount)) return true; return false; }
}
