// Stand-in for libGDX's Game: keeps the current screen and drives it in both spellings of the Screen methods.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected Screen screen;

    public void a(Screen screen) {
        if (this.screen != null) { this.screen.hide(); this.screen.d(); }
        this.screen = screen;
        if (screen != null) { screen.show(); screen.a(); screen.resize(Gdx.b.d(), Gdx.b.e()); }
    }

    public void setScreen(Screen screen) { a(screen); }

    /** getScreen */
    public Screen f() { return screen; }

    public void a(int width, int height) { if (screen != null) screen.resize(width, height); }

    public void b() { if (screen != null) screen.render(Gdx.b.f()); }

    public void c() { if (screen != null) { screen.pause(); screen.b(); } }

    public void d() { if (screen != null) { screen.resume(); screen.c(); } }

    public void e() { if (screen != null) { screen.hide(); screen.d(); } }
}
