package com.badlogic.gdx;

public abstract class Game implements com.badlogic.gdx.ApplicationListener {
    public void a(com.badlogic.gdx.Screen p0) {  }
    public void setScreen(com.badlogic.gdx.Screen p0) {  }
    public void a(int p0, int p1) {  }
    public void b() {  }
    public void c() {  }
    public void d() {  }
    public void e() {  }
}
