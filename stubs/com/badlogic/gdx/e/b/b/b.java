// Stand-in for libGDX's OrthogonalTiledMapRenderer under its obfuscated name: drawing is inert.
package com.badlogic.gdx.e.b.b;

import com.badlogic.gdx.graphics.g2d.Batch;

public class b {
    private final Batch batch = new com.badlogic.gdx.graphics.g2d.l();

    public b(com.badlogic.gdx.e.b.b_2 map, float unitScale) { }

    /** getBatch */
    public Batch a() { return batch; }

    /** setView */
    public void a(com.badlogic.gdx.graphics.j camera) { }

    /** render */
    public void b() { }

    /** dispose */
    public void d() { }
}
