/*
 * A damped spring that moves a value from its position toward a target over time. It is advanced
 * by explicit Euler steps each time update gets the current time. The animation runnable uses
 * isSettled to decide when to stop posting frames.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.util.FloatMath;

class SpringPoint {
    final LightChartView chartView;
    private float position;
    private float target;
    private float velocity;
    private float stiffness;
    private float damping;
    private long lastTime;

    SpringPoint(LightChartView chartView, float tension, float friction) {
        this.chartView = chartView;
        this.stiffness = tension;
        // Damping is 2 × friction × √tension, so friction 1 gives critical damping without
        // overshoot; e.g. tension 100 with friction 0.5 gives damping 10.
        this.damping = 2 * friction * FloatMath.sqrt(tension);
        this.position = 0f;
    }

    public void setPosition(float position, long time) {
        this.position = position;
        this.lastTime = time;
    }

    public void setTarget(float target, long time) {
        this.target = target;
        this.lastTime = time;
    }

    public void update(long currentTime) {
        // The step is capped at 50 ms and converted to seconds, so a long gap between frames, or a
        // first update while lastTime is still 0, advances by at most 0.05 s.
        final float dt = Math.min(currentTime - this.lastTime, 50) / 1000f;
        final float acceleration = -this.stiffness * (this.position - this.target) - this.damping * this.velocity;
        this.velocity = this.velocity + acceleration * dt;
        this.position = this.position + this.velocity * dt;
        this.lastTime = currentTime;
    }

    public boolean isSettled() {
        // Both the speed and the remaining distance must fall below 0.01 value units to count as
        // settled.
        return Math.abs(this.velocity) < 0.01f && Math.abs(this.target - this.position) < 0.01f;
    }

    public float getPosition() {
        return this.position;
    }
}
