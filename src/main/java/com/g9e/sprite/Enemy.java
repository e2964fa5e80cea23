package com.g9e.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for falling hazards. damage holds the value subclasses receive as their last
 * constructor argument.
 */
public abstract class Enemy {
    public int damage;
    public float vy;
    public float x;
    public float y;
    Bitmap[] images = null;
    public boolean visible = false;
    int mode = 0;
    int timer = 0;
    public int id = 0;
    public int w = 0;
    public int h = 0;
    int frameIndex = 0;

    public abstract void Render(Canvas canvas, Paint paint);

    public abstract void UpData();
}
