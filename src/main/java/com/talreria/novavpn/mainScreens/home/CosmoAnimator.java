/*
 * Plays a queue of cosmonaut animations on two Lottie views, showing one while the other is loaded
 * with the next animation. addAnimations appends to the pending queue and starts playback if
 * neither view is visible. When a view starts, the shared listener prepares the hidden view, and
 * at the end of the current loop it swaps the two. Visibility is the only record of which view is
 * playing, and viewPool holds the prepared view between those steps.
 */
package com.talreria.novavpn.mainScreens.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class CosmoAnimator {
    private final LottieAnimationView cosmoView;
    private final LottieAnimationView cosmoView2;
    private final AnimationListener listener;
    private final Queue<CosmoAnimation> animationPool;
    private final Queue<LottieAnimationView> viewPool;
    /**
     * Playback position saved by pause and restored by resume; the one value is shared by both
     * views.
     */
    private float progress = 0;

    private CosmoAnimation lastAnimation;

    public CosmoAnimator(LottieAnimationView cosmoView,
                         LottieAnimationView cosmoView2,
                         AnimationListener listener) {
        this.cosmoView = cosmoView;
        this.cosmoView2 = cosmoView2;
        // Both start hidden, because isAnimating and getFreeView read visibility to tell whether
        // anything is playing.
        this.cosmoView.setVisibility(View.INVISIBLE);
        this.cosmoView2.setVisibility(View.INVISIBLE);
        this.listener = listener;
        this.animationPool = new LinkedList<>();
        this.viewPool = new LinkedList<>();
        init();
    }

    private void init() {
        cosmoView.addAnimatorListener(loopListener);
        // Looping is needed for the swap: onAnimationRepeat fires only when a repeating loop ends,
        // so without it the prepared view would never be shown.
        cosmoView.loop(true);
        cosmoView2.addAnimatorListener(loopListener);
        cosmoView2.loop(true);
    }

    public void addAnimations(CosmoAnimation... animations) {
        Log.d("TAG", "add animations");
        Collections.addAll(animationPool, animations);
        startOrContinue();
    }

    public void startOrContinue() {
        if (!animationPool.isEmpty()) {
            if (!isAnimating()) {
                startAnimation();
            } else if (viewPool.isEmpty()) {
                // While one view plays, the next animation is loaded into the hidden view at once,
                // but only if none is prepared yet, so viewPool never holds more than one view.
                addToQueue();
            }
        }
    }

    private void startAnimation() {
        LottieAnimationView view = getFreeView();
        view.setVisibility(View.VISIBLE);
        initView(view);
        view.playAnimation();
    }

    private void addToQueue() {
        LottieAnimationView view = getFreeView();
        view.setVisibility(View.INVISIBLE);
        initView(view);
        viewPool.add(view);
    }

    private void initView(LottieAnimationView view) {
        // Callers must make sure the queue is not empty, since poll would return null and get
        // would then fail.
        CosmoAnimation cosmoAnimation = animationPool.poll();
        lastAnimation = cosmoAnimation;
        // onFinish fires when the last pending animation is loaded, not when it is shown. With
        // INTRO and FLOAT queued, loading FLOAT into the hidden view fires onFinish while INTRO
        // still plays.
        if (animationPool.isEmpty()) {
            listener.onFinish();
        }
        Animation animation = cosmoAnimation.get();
        view.setImageAssetsFolder(animation.getImagesPath());
        view.setAnimation(animation.getJsonPath());
        view.setSpeed(animation.getSpeed());
    }

    private boolean isAnimating() {
        return cosmoView.getVisibility() == View.VISIBLE ||
                cosmoView2.getVisibility() == View.VISIBLE;
    }

    private LottieAnimationView getFreeView() {
        // Returns the view not being shown: cosmoView2 if cosmoView is visible, otherwise
        // cosmoView.
        return cosmoView.getVisibility() == View.VISIBLE ?
                cosmoView2 : cosmoView;
    }

    @Nullable
    private LottieAnimationView getCurrentView() {
        return cosmoView.getVisibility() == View.VISIBLE ?
                cosmoView : cosmoView2.getVisibility() == View.VISIBLE ?
                cosmoView2 : null;
    }

    public CosmoAnimation getLastAnimation() {
        // Gives the animation that will end up on screen: the tail of the pending queue, or the
        // most recently loaded one once the queue is empty.
        return animationPool.isEmpty() ?
                lastAnimation :
                Iterables.getLast(animationPool);
    }

    public void resume() {
        LottieAnimationView view = getCurrentView();
        if (view != null) {
            view.setProgress(this.progress);
            view.playAnimation();
        }
    }

    public void pause() {
        LottieAnimationView view = getCurrentView();
        if (view != null) {
            this.progress = view.getProgress();
            view.pauseAnimation();
        }
    }

    private final Animator.AnimatorListener loopListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            Log.d("TAG", "start");
            Log.d("TAG", animationPool.toString());
            // Prepare the next pending animation in the hidden view
            if (!animationPool.isEmpty()) {
                if (viewPool.isEmpty()) {
                    addToQueue();
                    Log.d("TAG", "add to queue");
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // The swap happens only at a loop boundary and only if a view was prepared; otherwise
            // the current animation keeps looping.
            if (!viewPool.isEmpty()) {
                Log.d("TAG", "view pool is not empty");
                // At the end of a loop, swap to the prepared view
                LottieAnimationView view = viewPool.poll();
                LottieAnimationView current = getCurrentView();

                if (current != null) {
                    current.setVisibility(View.INVISIBLE);
                    current.cancelAnimation();
                }
                view.setVisibility(View.VISIBLE);
                view.playAnimation();
            }
        }
    };

    public interface AnimationListener {
        void onFinish();
    }
}
