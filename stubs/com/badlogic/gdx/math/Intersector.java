// Stand-in for libGDX's Intersector: segment/circle test (the radius is passed squared).
package com.badlogic.gdx.math;

public class Intersector {
    public static boolean intersectSegmentCircle(Vector2 start, Vector2 end, Vector2 center, float squareRadius) {
        float dx = end.x - start.x, dy = end.y - start.y, l = (float) Math.sqrt(dx * dx + dy * dy);
        float u = l == 0 ? 0 : ((center.x - start.x) * dx + (center.y - start.y) * dy) / l;
        float px = start.x, py = start.y;
        if (u >= l) { px = end.x; py = end.y; } else if (u > 0) { px += dx / l * u; py += dy / l * u; }
        float x = center.x - px, y = center.y - py;
        return x * x + y * y <= squareRadius;
    }
}
