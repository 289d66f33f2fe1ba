/*
 * Exercises the transition classes under Robolectric: the manager's default set running a fade and
 * then a bounds move on a real view tree, cancelling a running set, a TransitionSet starting
 * children together or one after another, and a set handing its settings to children, cloning and
 * describing itself. A listener appends each start and end to a shared log with the class name
 * and, once gone is set, that view's visibility and alpha, so one string records both event order
 * and view state.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

import collection.RunningTransitions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    /**
     * Filled by recorder and cleared between runs; tests compare it whole.
     */
    final StringBuilder log = new StringBuilder();
    View gone;
    final TransitionListener recorder = new TransitionListenerAdapter() {
        @Override
        public void onTransitionStart(Transition transition) {
            log.append(" start ").append(state(transition));
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            log.append(" end ").append(state(transition));
        }
    };

    String state(Transition transition) {
        // Visibility prints as the View constant, 8 for GONE and 0 for VISIBLE, so "8,1.0" means
        // gone and fully opaque.
        return transition.getClass().getSimpleName() + (gone == null ? "" : gone.getVisibility() + "," + gone.getAlpha());
    }

    /** A child that ends only when the test says so. */
    static class Probe extends Transition {
        int started;

        @Override
        public void captureValues(TransitionValues transitionValues) {
        }

        @Override
        public void start() {
            // Counts starts and reports one, but never ends itself; the tests call dispatchEnd.
            started++;
            dispatchStart();
        }
    }

    @Test
    public void beginDelayedTransitionFadesOutThenMovesAndCancelEndsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        gone = new View(activity);
        View moved = new View(activity);
        root.addView(gone, new FrameLayout.LayoutParams(10, 10));
        root.addView(moved, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The default set's second child is the bounds transition; the first, the fade, gets no
        // listener, so only the set and the move appear in the log.
        TransitionSet set = TransitionManager.defaultTransition;
        Transition bounds = (Transition) set.transitions.get(1);
        set.addListener(recorder);
        bounds.addListener(recorder);
        // The manager holds the running map only weakly, so the test keeps it from collection.
        RunningTransitions runningMap = TransitionManager.getRunningTransitions();
        // Captures start values now; the changes below become the end values.
        TransitionManager.beginDelayedTransition(root, null);
        gone.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).leftMargin = 40;
        moved.requestLayout();
        // Layout, pre-draw and every animation frame run here.
        shadowOf(Looper.getMainLooper()).idle();
        // The set starts, the move starts after the fade, both end, and by then gone is GONE with
        // alpha back at 1.0.
        assertEquals(" start DefaultTransition8,1.0 start BoundsTransition8,1.0 end BoundsTransition8,1.0"
                + " end DefaultTransition8,1.0", log.toString());
        assertEquals(40, moved.getLeft());
        ArrayList<?> running = (ArrayList<?>) runningMap.get(root);
        // A finished transition is removed from the root's running list.
        assertEquals(0, running.size());

        // Removing the bounds listener before the second begin keeps the move out of the log.
        bounds.removeListener(recorder);
        TransitionManager.beginDelayedTransition(root, null);
        // Removed only after beginDelayedTransition, yet the start and end below are still logged,
        // so the running set keeps the listener it had when begun.
        set.removeListener(recorder);
        log.setLength(0);
        gone.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams) moved.getLayoutParams()).leftMargin = 0;
        // Setting bounds by hand and dispatching pre-draw starts the transition without idling, so
        // it can be cancelled while running.
        moved.layout(0, 0, 10, 10);
        root.getViewTreeObserver().dispatchOnPreDraw();
        // The move plays from the start bounds; the fade-in waits at alpha 0.
        assertEquals(40, moved.getLeft());
        assertEquals(" start DefaultTransition0,0.0", log.toString());
        ((Transition) running.get(0)).cancel();
        assertEquals(0, moved.getLeft());
        assertEquals(" start DefaultTransition0,0.0 end DefaultTransition0,1.0", log.toString());
        assertEquals(0, running.size());
    }

    @Test
    public void setStartsChildrenTogetherOrInTurnAndEndsAfterTheLast() {
        // The same checks run for parallel and for sequential play.
        for (boolean together : new boolean[] {true, false}) {
            TransitionSet set = new TransitionSet();
            set.playTogether = together;
            Probe first = new Probe();
            Probe second = new Probe();
            set.addTransition(first);
            set.addTransition(second);
            set.addListener(recorder);
            log.setLength(0);
            set.start();
            // Together, both start at once; in turn, the second waits for the first to end.
            assertEquals(together ? 1 : 0, second.started);
            first.dispatchEnd();
            assertEquals(1, second.started);
            second.dispatchEnd();
            // The set reports one start and one end, the end only after its last child ends.
            assertEquals(" start TransitionSet end TransitionSet", log.toString());
        }
    }

    @Test
    public void setPassesSettingsToLaterChildrenClonesDeeplyAndIndents() {
        TransitionSet set = new TransitionSet();
        Probe early = new Probe();
        set.addTransition(early);
        TimeInterpolator interpolator = new LinearInterpolator();
        PathMotion motion = new PathMotion();
        Transition.EpicenterCallback epicenter = new Transition.EpicenterCallback() {};
        // Settings are set after early is added and before inner, so they must reach existing
        // children and later ones, including a nested set's child.
        set.setDuration(200);
        set.setInterpolator(interpolator);
        set.setPathMotion(motion);
        set.setEpicenterCallback(epicenter);
        TransitionSet inner = new TransitionSet();
        Probe late = new Probe();
        inner.addTransition(late);
        set.addTransition(inner);
        for (Transition child : new Transition[] {early, late}) {
            assertEquals(200, child.duration);
            assertSame(interpolator, child.interpolator);
            assertSame(motion, child.pathMotion);
            assertSame(epicenter, child.epicenterCallback);
        }

        set.addListener(recorder);
        // Clone copies the whole tree: a new inner set whose parent is the copy, and a new leaf.
        TransitionSet copy = (TransitionSet) set.clone();
        TransitionSet copiedInner = (TransitionSet) copy.transitions.get(1);
        assertNotSame(inner, copiedInner);
        assertSame(copy, copiedInner.parent);
        assertNotSame(late, copiedInner.transitions.get(0));
        // Listener lists are separate, so removing from the copy leaves the original's one
        // listener.
        copy.removeListener(recorder);
        assertEquals(1, set.listeners.size());

        // describe indents each nested level by two more spaces and prints every child's duration
        // and delay.
        assertEquals("TransitionSet: dur(200) dly(0)\n  Probe: dur(200) dly(0)\n  TransitionSet: dur(200) dly(0)\n"
                + "    Probe: dur(200) dly(0)", set.describe(""));
    }
}
