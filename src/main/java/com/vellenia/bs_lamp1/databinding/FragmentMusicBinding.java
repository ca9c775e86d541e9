/*
 * Wraps the fragment_music layout in a holder of nineteen typed, final child references plus its
 * RelativeLayout root. Inflation and binding are split: the inflate overloads create the view
 * tree, optionally add it to a parent, and pass the root to bind. bind resolves all nineteen IDs
 * in order and then constructs the object. Any missing ID aborts with a NullPointerException
 * carrying that ID's resource name, so callers can read every field without null checks.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.widgets.SoundLineView;

/**
 * 音乐界面
 */
public final class FragmentMusicBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlayerOrPause;

    @NonNull
    public final ImageView ivUp;

    @NonNull
    public final ImageView musicDevicePower;

    @NonNull
    public final ImageView musicDevicePower1;

    @NonNull
    public final ImageView musicIcon;

    /**
     * musicLl, pickupLl and replaceLl are LinearLayout containers, bound by ID like any leaf view.
     */
    @NonNull
    public final LinearLayout musicLl;

    @NonNull
    public final TextView musicText;

    @NonNull
    public final LinearLayout pickupLl;

    @NonNull
    public final ImageView pickupPlay;

    @NonNull
    public final LinearLayout replaceLl;

    @NonNull
    public final RelativeLayout rlNoClick;

    @NonNull
    public final RecyclerView rv;

    /**
     * A stock android.widget.SeekBar, unlike the custom SeekBarView used in the effect and HSL
     * layouts, so its listener and range API are the platform ones.
     */
    @NonNull
    public final SeekBar sbMusicTime;

    @NonNull
    public final SoundLineView soundLineView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvSing;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Private; bind is its only caller and passes the views in the same order as its lookups.
     */
    private FragmentMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlayerOrPause, @NonNull ImageView ivUp,
            @NonNull ImageView musicDevicePower, @NonNull ImageView musicDevicePower1,
            @NonNull ImageView musicIcon, @NonNull LinearLayout musicLl,
            @NonNull TextView musicText, @NonNull LinearLayout pickupLl,
            @NonNull ImageView pickupPlay, @NonNull LinearLayout replaceLl,
            @NonNull RelativeLayout rlNoClick, @NonNull RecyclerView rv,
            @NonNull SeekBar sbMusicTime, @NonNull SoundLineView soundLineView,
            @NonNull TextView titleText, @NonNull TextView tvCurrentTime, @NonNull TextView tvSing,
            @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPlayerOrPause = ivPlayerOrPause;
        this.ivUp = ivUp;
        this.musicDevicePower = musicDevicePower;
        this.musicDevicePower1 = musicDevicePower1;
        this.musicIcon = musicIcon;
        this.musicLl = musicLl;
        this.musicText = musicText;
        this.pickupLl = pickupLl;
        this.pickupPlay = pickupPlay;
        this.replaceLl = replaceLl;
        this.rlNoClick = rlNoClick;
        this.rv = rv;
        this.sbMusicTime = sbMusicTime;
        this.soundLineView = soundLineView;
        this.titleText = titleText;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSing = tvSing;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind; when inflate attached it, this is the child that was
        // added to parent.
        return rootView;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a parentless inflate that is never attached; the result has no parent
        // until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case, so the returned View is the layout root;
        // the parent, if given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_music, parent, false);
        if (attachToParent) {
            // Attaching is done here instead of by the inflater; a null parent with attachToParent
            // true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicBinding bind(@NonNull View rootView) {
        // The first view not found is named in the exception below.
        int id;
        // Each check below stores its ID in id before the lookup, so a break leaves id naming
        // exactly the view that was absent.
        missingId:
        {
            // Lookups run alphabetically by ID name, from iv_next to tv_total_time; if music_icon
            // and tv_sing are both missing, music_icon is the one reported.
            id = R.id.iv_next;
            // Returns null both when no descendant has this ID and when rootView is not a
            // ViewGroup.
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_player_or_pause;
            ImageView ivPlayerOrPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerOrPause == null) {
                break missingId;
            }

            id = R.id.iv_up;
            ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.music_device_power;
            ImageView musicDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (musicDevicePower == null) {
                break missingId;
            }

            id = R.id.music_device_power1;
            ImageView musicDevicePower1 = ViewBindings.findChildViewById(rootView, id);
            if (musicDevicePower1 == null) {
                break missingId;
            }

            id = R.id.music_icon;
            ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicIcon == null) {
                break missingId;
            }

            id = R.id.music_ll;
            LinearLayout musicLl = ViewBindings.findChildViewById(rootView, id);
            if (musicLl == null) {
                break missingId;
            }

            id = R.id.music_text;
            TextView musicText = ViewBindings.findChildViewById(rootView, id);
            if (musicText == null) {
                break missingId;
            }

            id = R.id.pickup_ll;
            LinearLayout pickupLl = ViewBindings.findChildViewById(rootView, id);
            if (pickupLl == null) {
                break missingId;
            }

            id = R.id.pickup_play;
            ImageView pickupPlay = ViewBindings.findChildViewById(rootView, id);
            if (pickupPlay == null) {
                break missingId;
            }

            id = R.id.replace_ll;
            LinearLayout replaceLl = ViewBindings.findChildViewById(rootView, id);
            if (replaceLl == null) {
                break missingId;
            }

            id = R.id.rl_no_click;
            RelativeLayout rlNoClick = ViewBindings.findChildViewById(rootView, id);
            if (rlNoClick == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.sb_music_time;
            // Assigned as android.widget.SeekBar, so a view of an unrelated class under
            // sb_music_time throws ClassCastException here rather than a missing-view error.
            SeekBar sbMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (sbMusicTime == null) {
                break missingId;
            }

            // soundLineView is the only lookup here whose ID is camelCase; it still falls between
            // sb_music_time and title_text in the check order.
            id = R.id.soundLineView;
            SoundLineView soundLineView = ViewBindings.findChildViewById(rootView, id);
            if (soundLineView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_sing;
            TextView tvSing = ViewBindings.findChildViewById(rootView, id);
            if (tvSing == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // The root cast runs last, so a non-RelativeLayout root that has every child fails
            // with ClassCastException, not with the message below.
            return new FragmentMusicBinding((RelativeLayout) rootView, ivNext, ivPlayerOrPause,
                    ivUp, musicDevicePower, musicDevicePower1, musicIcon, musicLl, musicText,
                    pickupLl, pickupPlay, replaceLl, rlNoClick, rv, sbMusicTime, soundLineView,
                    titleText, tvCurrentTime, tvSing, tvTotalTime);
        }
        // id holds the failing ID; getResourceName yields package:id/entry, which is appended to
        // the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
