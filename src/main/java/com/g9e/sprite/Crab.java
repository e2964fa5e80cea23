/*
 * Player sprite that moves sideways by dragging and updates shared game state. touchDown,
 * touchMove and touchUp only record finger positions; Update then shifts x by how far the finger
 * moved since the last Update and clamps x to the screen width. Render alternates between two
 * loaded frames, drawn at y plus the dy offset set through setPostionY. The remaining methods
 * change the level in logic.fight, the static score and life in Logic, and on a hit either end the
 * game or shake the view, then save through RMS.
 */
package com.g9e.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.g9e.pick.GameDatas;
import com.g9e.pick.Logic;
import com.g9e.tools.RMS;
import com.g9e.tools.Tools;
import com.g9e.tools.Utils;

public class Crab implements GameDatas {
    public float dy;
    private int frameIndex;
    private int height;
    private Logic logic;
    private int mode;
    private int timer;
    public float x;
    public float y;
    private final String[] ROLE_R = {"role/0.png", "role/1.png"};
    private Bitmap[] images = null;
    private boolean visible = false;
    private float lastTouchX = 0.0f;
    private boolean isTouchDown = false;
    private float touchX = 0.0f;
    private int width = 0;

    /**
     * Init reads images[0] for the size, so loading must yield at least one image.
     */
    public Crab(Logic _logic) {
        this.logic = _logic;
        this.images = new Bitmap[2];
        Init();
    }

    /**
     * Returns to the start spot (360, 1300) with no offset and clears any held touch so a stale
     * drag does not move the sprite.
     */
    public void reset() {
        this.mode = 0;
        this.timer = 0;
        this.x = 360.0f;
        this.y = 1300.0f;
        this.dy = 0.0f;
        this.visible = true;
        this.frameIndex = 0;
        this.isTouchDown = false;
    }

    public void Init() {
        this.images = Utils.createImages(this.ROLE_R, this.ROLE_R.length);
        this.width = this.images[0].getWidth();
        this.height = this.images[0].getHeight();
        reset();
    }

    public void Free() {
        for (int i = 0; i < this.images.length; i++) {
            this.images[i] = null;
        }
    }

    public void setPostionY(float _y) {
        this.dy = _y;
    }

    public void Render(Canvas g, Paint paint) {
        // frameIndex wraps from 59 to 0, so %2 flips frames each Update; the pivot is
        // bottom-centre (width/2, height).
        Bitmap bitmap = this.images[this.frameIndex % 2];
        Tools.paintRotateImage(g, bitmap, this.x, this.dy + this.y, 0.0f, this.width / 2, this.height, paint);
    }

    public void Update() {
        this.frameIndex++;
        if (this.frameIndex >= 60) {
            this.frameIndex = 0;
        }
        // Moves by the finger's delta, not to its position: lastTouchX 100 and touchX 130 gives x
        // += 30.
        if (this.isTouchDown) {
            float dx = this.touchX - this.lastTouchX;
            this.x += dx;
            this.lastTouchX = this.touchX;
        }
        vergeUpDate();
    }

    private void vergeUpDate() {
        // x is the sprite's centre, so half the sprite may go past either edge.
        if (this.x <= 0.0f) {
            this.x = 0.0f;
        } else if (this.x >= WIDTH) {
            this.x = WIDTH;
        }
    }

    /**
     * The level is floored at 0 before setFloor runs, so a reduction larger than the level cannot
     * go negative.
     */
    public void reduceLevel(int data) {
        this.logic.fight.level -= data;
        if (this.logic.fight.level <= 0) {
            this.logic.fight.level = 0;
        }
        this.logic.fight.setFloor();
    }

    public void addScore(int score) {
        Logic.score += score;
    }

    /**
     * The new life is truncated: life 10 and damage 2.5 gives (int) 7.5 = 7. The save runs on both
     * branches.
     */
    public void isHit(float damage) {
        Logic.life = (int) (Logic.life - damage);
        if (Logic.life <= 0) {
            this.logic.fight.gameOver();
        } else {
            this.logic.mc.setShock(3);
        }
        RMS.save();
    }

    /**
     * Setting both values equal makes the next Update add zero, so pressing never makes the sprite
     * jump.
     */
    public void touchDown(float x, float y) {
        this.isTouchDown = true;
        this.touchX = x;
        this.lastTouchX = x;
    }

    public void touchUp(float x, float y) {
        this.isTouchDown = false;
    }

    /**
     * Moves are ignored after touchUp, which stops the drag at once.
     */
    public void touchMove(float x, float y) {
        if (this.isTouchDown) {
            this.touchX = x;
        }
    }
}
