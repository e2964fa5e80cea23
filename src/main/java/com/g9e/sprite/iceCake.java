/*
 * Falling hazard that stores the damage passed as its last argument. It takes its size from
 * images[0] and draws that image centred with zero rotation.
 */
package com.g9e.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.pick.GameDatas;
import com.g9e.tools.Tools;

public class iceCake extends Enemy implements GameDatas {
    public iceCake(Bitmap[] _im, float _x, float _y, float _vy, int _damage) {
        this.images = _im;
        this.x = _x;
        this.y = _y;
        this.vy = _vy;
        this.damage = _damage;
        this.w = this.images[0].getWidth();
        this.h = this.images[0].getHeight();
        this.visible = true;
    }

    @Override
    public void Render(Canvas g, Paint paint) {
        Tools.paintRotateImage(g, this.images[0], this.x, this.y, 0.0f, this.w / 2, this.h / 2, paint);
    }

    @Override
    public void UpData() {
        this.y += this.vy;
        // The hazard moves down by vy per call and is hidden past y 1230, so 1220 with vy 12
        // becomes 1232 and is no longer visible.
        if (this.y > 1230.0f) {
            this.visible = false;
        }
    }
}
