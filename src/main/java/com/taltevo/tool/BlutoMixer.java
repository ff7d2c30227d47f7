package com.taltevo.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a key recipe: {@link #keyRun()} is a fixed list of step calls, and every step call is
 * recorded in order, so that {@link BlutoAccessor} can derive bytes from the recorded sequence.
 * <p>
 * Written for this build: the key it leads to is not the app's hidden one (see BlutoAccessor),
 * so a real server refuses the signatures.
 */
public abstract class BlutoMixer {
    /**
     * One list per instance, reused by every run; BlutoAccessor clears it before each run.
     */
    private final List<Integer> steps = new ArrayList<>();

    /** Makes the recipe's step calls. */
    public abstract void keyRun();

    /** The steps recorded so far, in call order. */
    List<Integer> steps() {
        return steps;
    }

    /**
     * Private, so only the step methods below can add to the sequence.
     */
    private void step(int id) {
        steps.add(id);
    }

    /**
     * Each step method records its own fixed id. Renumbering an id or reordering the calls in
     * keyRun changes the derived bytes.
     */
    protected void qZRTHhNg() {
        step(0);
    }

    protected void xjGpVroQ() {
        step(1);
    }

    protected void bpcYSnXe() {
        step(2);
    }

    protected void lbw82Zp0() {
        step(3);
    }

    protected void AtazmCxA() {
        step(4);
    }

    protected void mssooUYb() {
        step(5);
    }

    protected void mHw3Q5Dk() {
        step(6);
    }

    protected void mrpGu414() {
        step(7);
    }
}
