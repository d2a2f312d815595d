package com.badlogic.gdx;

public interface ApplicationListener {
    void a();
    void a(int p0, int p1);
    void b();
    void c();
    void d();
    void e();
}
