/*
 * Drives a music page that plays local audio files through the shared AudioController and turns
 * either the playing track's analysed waveform or the phone microphone's volume into rhythm values
 * sent to the connected device through DeviceUtils.DeviceRhythm. Entering the page
 * (onCreateAnimation or sendPage) loads the track list, asking for audio-read permission when
 * needed, and reads the device's power state. Leaving it pauses playback, stops the microphone and
 * analysis, and 500 ms later sends a zero rhythm. The analysis service is bound and started in
 * initView and unbound and stopped in onDestroy, and rhythm analysis can only start after its
 * binder has arrived in mServiceConnection. Both rhythm sources share the gain and lastValue
 * state.
 */
package com.vellenia.bs_lamp1.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vellenia.audiolibrary.mediaplayer.AudioController;
import com.vellenia.audiolibrary.mediaplayer.SoundRecordThread;
import com.vellenia.audiolibrary.mediaplayer.core.AudioPlayer;
import com.vellenia.audiolibrary.mediaplayer.events.AudioCallbackHelper;
import com.vellenia.audiolibrary.mediaplayer.model.Music;
import com.vellenia.audiolibrary.mediaplayer.service.MusicAnalysisService;
import com.vellenia.audiolibrary.mediaplayer.utils.TimeUtils;
import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.FragmentMusicBinding;
import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.ui.activity.ControlActivity;
import com.vellenia.bs_lamp1.ui.adapter.MusicAdapter;
import com.vellenia.bs_lamp1.utils.DeviceUtils;
import com.vellenia.bs_lamp1.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MusicFragment extends Fragment {

    FragmentMusicBinding binding;
    MusicAdapter adapter;
    /**
     * Set when an entering animation has triggered loading, so a second enter does not load again
     * until an exit or onPause clears it.
     */
    private boolean isGetData = false;
    /**
     * True while the track-list panel is shown and false while the microphone panel is shown;
     * flipped by replaceLl and passed to changeView.
     */
    private boolean music = true;
    /**
     * True while the microphone thread is meant to run; pickupPlay's selected state is copied from
     * it after each tap.
     */
    private boolean isStart = false;

    private MusicAnalysisService.AnalysisBinder mAnalysisBinder;
    /**
     * isRhythm keeps startAnalysis and stopAnalysis paired so each is sent once per run;
     * isTouchScroll is true only while the user drags the seek bar.
     */
    private boolean isRhythm, isTouchScroll;
    /**
     * Public flag that is true from initView until onDestroyView or onDestroy.
     */
    public boolean loaded = false;
    /**
     * Replaced by refreshDeviceInfo; starts as a blank instance so changePower and the power views
     * have something to read before any device is found.
     */
    DeviceInfo deviceInfo = new DeviceInfo();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMusicBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initView();
        return view;
    }

    /**
     * Does the same work as the entering branch of onCreateAnimation without the isGetData guard,
     * and also reports the page to the device through DeviceUtils.DevicePage.
     */
    public void sendPage() {
        Log.d("dddddddd", "onResume: music");
        if (PermissionUtils.checkStoragePermission(getContext())) {
            loadingMusic();
        } else {
            requsetStorage();
        }
        refreshDeviceInfo();
        DeviceUtils.DevicePage(9);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next entering animation load the list again.
        isGetData = false;
        stopMusic();
        doStop();
        binding.soundLineView.doStop();
        // The zero rhythm is posted 500 ms later, on the pickupPlay view's queue, and only when a
        // rhythm source was started at some point.
        binding.pickupPlay.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSendStopRhythm) {
                    DeviceUtils.DeviceRhythm(Constant.POWER, 0);
                }
            }
        }, 500);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An entering transition loads data only once per visit; any other call, including an
        // exit, tears down playback, microphone and analysis.
        if (enter && !isGetData) {
            isGetData = true;
            if (PermissionUtils.checkStoragePermission(getContext())) {
                loadingMusic();
            } else {
                requsetStorage();
            }
            refreshDeviceInfo();
        } else {
            isGetData = false;
            stopMusic();
            stopRhythm();
            doStop();
            binding.soundLineView.doStop();
            binding.pickupPlay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSendStopRhythm) {
                        DeviceUtils.DeviceRhythm(Constant.POWER, 0);
                    }
                }
            }, 500);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void requsetStorage() {
        // Checks only READ_MEDIA_AUDIO; a full grant loads the list, a partial grant or a denial
        // only shows the allow_storage toast.
        boolean permission = XXPermissions.isGranted(getActivity(), Permission.READ_MEDIA_AUDIO);
        Log.d("dddd", "startRhythm: permission = " + permission);
        if (permission) {
            loadingMusic();
        } else {
            XXPermissions.with(MusicFragment.this).permission(Permission.READ_MEDIA_AUDIO).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        loadingMusic();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.allow_storage), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    Toast.makeText(getContext(), getString(R.string.allow_storage), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Removes this fragment's callback before releasing the shared controller, so no later player
     * event reaches this page's views.
     */
    private void closeMusic() {
        isGetData = false;
        stopMusic();
        stopRhythm();
        AudioController.getInstance(App.getInstance()).removeAudioCallback(mAudioCallbackHelper);
        AudioController.getInstance(App.getInstance()).release();
    }

    /**
     * Picks the device whose state the power controls show. With no deviceInfos in
     * ControlActivity, each connected device's stored info is read and the last one read wins;
     * otherwise each known info is matched against the connected devices by MAC and the last match
     * wins. With no connected device deviceInfo keeps its previous value.
     */
    private void refreshDeviceInfo() {
        if (ControlActivity.deviceInfos == null) {
            for (SjtyBleDevice bleDevice : (Collection<SjtyBleDevice>) DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice()) {
                deviceInfo = MMLEDRepository.getInstance(getContext()).findDeviceInfo(bleDevice.mMac);
            }
        } else {
            for (DeviceInfo info : ControlActivity.deviceInfos) {
                for (SjtyBleDevice bleDevice2 : (Collection<SjtyBleDevice>) DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice()) {
                    if (info.getAddress().equals(bleDevice2.mMac)) {
                        deviceInfo = info;
                        break;
                    }
                }
            }
        }
        // The lookup runs even before the views exist; only the view update needs binding.
        if (binding == null) {
            return;
        }
        binding.musicDevicePower.setSelected(deviceInfo.isStatus());
        // rlNoClick covers the controls while the device is off; its empty click listener makes it
        // take the taps.
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    /**
     * Run from onCreateView; it registers the player callback and binds the service before the
     * views are wired, and builds the adapter on the shared Base.mMusicList, which loadingMusic
     * fills.
     */
    private void initView() {
        loaded = true;

        refreshDeviceInfo();

        AudioController.getInstance(App.getInstance()).addAudioCallback(mAudioCallbackHelper);

        bindAndStartAnalysisService(mServiceConnection);

        // Shows the panel for the current mode, which also stops whichever source belongs to the
        // other mode.
        changeView(music);

        adapter = new MusicAdapter(getContext(), Base.mMusicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        initListener();
    }

    private SoundRecordThread mSoundRecordThread;
    /**
     * Message code for the 20 ms tick kept alive by mHandler while microphone mode runs.
     */
    private final int TOKEN_RECORD = 20;
    /**
     * 麦克风模式
     */
    private final Handler mHandler = new Handler( Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick posts the next one 20 ms later while pickupPlay is selected; once it is
            // cleared the queued ticks are removed and the loop ends.
            if (msg.what == TOKEN_RECORD) {
                if (binding.pickupPlay.isSelected()) {
                    mHandler.sendEmptyMessageDelayed(TOKEN_RECORD, 20);
                } else {
                    mHandler.removeMessages(TOKEN_RECORD);
                }
            }
        }
    };

    /**
     * Stops the microphone thread and drops the reference, so the next doPlay builds a new
     * instance instead of starting the old one again; it also stops track analysis and clears the
     * pickup button.
     */
    private void doStop() {
        if (mSoundRecordThread != null) {
            mSoundRecordThread.stopRecord();
            mSoundRecordThread.interrupt();
            mSoundRecordThread = null;
        }
        isStart = false;
        binding.soundLineView.doPause();
        stopRhythm();
        if (binding.pickupPlay != null){
            binding.pickupPlay.setSelected(false);
        }

    }

    /**
     * Builds the recording thread with mHandler and mSoundRecordCallback, starts it if it is not
     * running and marks that a zero rhythm must be sent on leaving. The view updates are skipped
     * when binding is null, but isStart is still set.
     */
    public void doPlay() {
        if (mSoundRecordThread == null) {
            mSoundRecordThread = new SoundRecordThread(getActivity(), mHandler,mSoundRecordCallback);
        }
        if (!mSoundRecordThread.isAlive()) {
            isSendStopRhythm = true;
            mSoundRecordThread.start();
        }
        isStart = true;
        if (binding==null){
            return;
        }
        binding.soundLineView.doPlay();
        binding.pickupPlay.setSelected(isStart);
    }

    /**
     * onServiceConnected stores the binder and attaches the waveform listener; until it runs,
     * startRhythm only changes the play button.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mAnalysisBinder = (MusicAnalysisService.AnalysisBinder) iBinder;
            setAnalysisBinderListener(mAnalysisBinder);
        }

        @Override
        public void onBindingDied(ComponentName name) {

        }

        @Override
        public void onNullBinding(ComponentName name) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Unbinds first and then stops the service, since bindAndStartAnalysisService both bound and
     * started it and either one alone keeps it alive.
     */
    public void unbindAndStopAnalysisService(ServiceConnection connection) {
        getActivity().unbindService(connection);
        Intent intent = new Intent(getActivity(), MusicAnalysisService.class);
        getActivity().stopService(intent);
        Log.d("dddd", "unbindAndStopAnalysisService: 关闭服务");
    }

    @Override
    public void onDestroy() {
        // Tear-down order: microphone and its line view first, then playback, analysis and the
        // player callback in closeMusic, and last the analysis service.
        super.onDestroy();
        doStop();
        binding.soundLineView.doStop();
        closeMusic();
        unbindAndStopAnalysisService(mServiceConnection);
        loaded = false;
    }

    @Override
    public void onDestroyView() {
        Log.d("dddddddddd", "onDestroyView: ");
        super.onDestroyView();
        loaded = false;
    }

    /**
     * The title shows the active mode and musicText shows the mode a tap switches to: with music
     * true the title reads music_list and the toggle reads pickup. Switching to pickup pauses the
     * track; switching to music stops the microphone.
     */
    void changeView(boolean music) {
        binding.musicLl.setVisibility(music ? View.VISIBLE : View.GONE);
        binding.pickupLl.setVisibility(music ? View.GONE : View.VISIBLE);
        binding.titleText.setText(music ? getString(R.string.music_list) : getString(R.string.pickup));
        binding.musicText.setText(music ? getString(R.string.pickup) : getString(R.string.music_list));
        binding.musicIcon.setSelected(music);
        if (!music) {
            stopMusic();
        } else {
            doStop();
            binding.soundLineView.doStop();
        }
    }

    private void initListener() {
        // Selecting a row starts analysis, highlights the row, tells the controller to play that
        // index and scrolls to it.
        adapter.setOnItemClickListener(new MusicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int index) {
                startRhythm();
                adapter.setSelectPosition(index);
                AudioController.getInstance(App.getInstance()).setPlayIndex(index);
                binding.rv.smoothScrollToPosition(index);
            }
        });
        binding.ivUp.setOnClickListener(v -> {
            // Previous, play/pause and next all do nothing when the controller's queue is empty.
            if (AudioController.getInstance(App.getInstance()).getQueue().size() == 0) {
                return;
            }
            AudioController.getInstance(App.getInstance()).previous();
            binding.rv.smoothScrollToPosition(AudioController.getInstance(App.getInstance()).getPlayIndex());
            startRhythm();
        });
        binding.ivPlayerOrPause.setOnClickListener(v -> {
            if (AudioController.getInstance(App.getInstance()).getQueue().size() == 0) {
                return;
            }
            // A started track is paused and analysis stopped; a paused one is resumed; an idle
            // one, or one in any other state, is played from the queue, each with analysis
            // started.
            if (AudioController.getInstance(App.getInstance()).isStartState()) {
                AudioController.getInstance(App.getInstance()).pause();
                stopMusic();
                stopRhythm();
            } else if (AudioController.getInstance(App.getInstance()).isPauseState()) {
                AudioController.getInstance(App.getInstance()).resume();
                startRhythm();
            } else if (AudioController.getInstance(App.getInstance()).isIdleState()) {
                AudioController.getInstance(App.getInstance()).play();
                startRhythm();
            } else {
                AudioController.getInstance(App.getInstance()).play();
                startRhythm();
            }
        });
        binding.ivNext.setOnClickListener(v -> {
            if (AudioController.getInstance(App.getInstance()).getQueue().size() == 0) {
                return;
            }
            AudioController.getInstance(App.getInstance()).next();
            binding.rv.smoothScrollToPosition(AudioController.getInstance(App.getInstance()).getPlayIndex());
            startRhythm();
        });
        binding.sbMusicTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only during a user drag; the setProgress calls in audioProgress arrive
                // with isTouchScroll false, so playback updates never seek back into the player.
                if (isTouchScroll && AudioController.getInstance(App.getInstance()).getQueue().size() > 0) {
                    binding.tvCurrentTime.setText(TimeUtils.formatTime(progress));
                    AudioController.getInstance(App.getInstance()).seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchScroll = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once more with the final position when the drag ends and then clears the
                // flag.
                int progress = seekBar.getProgress();
                if (isTouchScroll) {
                    isTouchScroll = false;
                    if (AudioController.getInstance(App.getInstance()).getQueue().size() > 0) {
                        binding.tvCurrentTime.setText(TimeUtils.formatTime(progress));
                        AudioController.getInstance(App.getInstance()).seekTo(progress);
                    }
                }
            }
        });
        binding.replaceLl.setOnClickListener(v -> {
            music = !music;
            changeView(music);
        });
        binding.rlNoClick.setOnClickListener(v -> {

        });
        binding.musicDevicePower.setOnClickListener(v -> {
            changePower();
        });
        binding.musicDevicePower1.setOnClickListener(v -> {
            changePower();
        });
        // A selected button stops the microphone. Otherwise it starts only with RECORD_AUDIO
        // granted and just asks for the permission when it is missing, so the user must tap again
        // after granting. The button then mirrors isStart.
        binding.pickupPlay.setOnClickListener(v -> {
            if (binding.pickupPlay.isSelected()) {
                doStop();
            } else {
                if (PermissionUtils.checkRecordAudioPermission(getContext())) {
                    doPlay();
                } else {
                    PermissionUtils.requestRecordAudioPermission(getContext());
                }
            }
            binding.pickupPlay.setSelected(isStart);
        });
    }

    /**
     * Flips the cached power state, sends it with DeviceUtils.DeviceSwitch and updates the button
     * and overlay; the local state changes at once, whatever the device replies.
     */
    private void changePower() {
        boolean status = !deviceInfo.isStatus();
        DeviceUtils.DeviceSwitch(status);
        binding.musicDevicePower.setSelected(status);
        deviceInfo.setStatus(status);
        binding.rlNoClick.setVisibility(deviceInfo.isStatus() ? View.GONE : View.VISIBLE);
    }


    /**
     * 启动并绑定Service
     */
    public void bindAndStartAnalysisService(ServiceConnection connection) {
        Intent bindIntent = new Intent(getActivity(), MusicAnalysisService.class);
        // BIND_AUTO_CREATE creates the service for the binding, and startService keeps it running
        // on its own until stopService.
        getActivity().bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);//绑定Service
        getActivity().startService(bindIntent);
    }

    private void setAnalysisBinderListener(MusicAnalysisService.AnalysisBinder binder) {
        binder.setOnWaveFormDataCaptureListener(new MusicAnalysisService.OnWaveFormDataCaptureListener() {
            @Override
            public void onMusicWaveFormDataCapture(float musicRhythm) {
                // Scales the captured value by 100/128; for example 64 gives 50. A value above
                // lastValue is sent as it is (0 when it is 1 or less), resets gain to 10 and
                // becomes lastValue. Otherwise gain grows by 10 on a fall or 5 on an equal value,
                // and p minus gain, floored at 0, is sent. From lastValue 30: 50 sends 50; then 40
                // gives gain 20 and sends 20; then 40 again gives gain 25 and sends 15.
                int p = (int) (musicRhythm * 100f / 128f);
                Log.e("rhythm", "===onMusicWaveFormDataCapture: " + musicRhythm + " rhythm: " + p);
                if (p > lastValue) {
                    gain = 10;
                    int rhythm = p;
                    if (rhythm <= 1) {
                        rhythm = 0;
                    }
                    lastValue = rhythm;
                    DeviceUtils.DeviceRhythm(Constant.POWER, rhythm);
                    return;
                }
                if (p < lastValue) {
                    gain += 10;
                } else {
                    gain += 5;
                }
                lastValue = p;
                int rhythm = p - gain;
                if (rhythm <= 0) {
                    rhythm = 0;
                }
                DeviceUtils.DeviceRhythm(Constant.POWER, rhythm);
            }
        });
    }

    /**
     * Set when either rhythm source starts; onPause and the exit path send a zero rhythm only when
     * it is true.
     */
    private boolean isSendStopRhythm;

    /**
     * Marks the play button as playing even when the binder is not yet connected.
     */
    public void startRhythm() {
        Log.e("dddd", "===startRhythm: " + (mAnalysisBinder == null));
        binding.ivPlayerOrPause.setSelected(true);
        if (mAnalysisBinder != null) {
            // The three permissions are checked together, but only RECORD_AUDIO is requested when
            // any of them is missing; analysis starts only on a full grant and only if it is not
            // already running.
            boolean permission = XXPermissions.isGranted(getActivity(), Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO);
            Log.d("dddd", "startRhythm: permission = " + permission);
            if (permission) {
                if (!isRhythm) {
                    isRhythm = true;
                    isSendStopRhythm = true;
                    mAnalysisBinder.startAnalysis(0, true, false);
                }
            } else {
                XXPermissions.with(MusicFragment.this).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (!isRhythm) {
                                isRhythm = true;
                                isSendStopRhythm = true;
                                mAnalysisBinder.startAnalysis(0, true, false);
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.allow_audio), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(getContext(), getString(R.string.allow_audio), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Stops analysis only if this fragment started it, and always clears the play button.
     */
    public void stopRhythm() {
        if (mAnalysisBinder != null && isRhythm) {
            isRhythm = false;
            mAnalysisBinder.stopAnalysis();
        }
        if (binding.ivPlayerOrPause!=null){
            binding.ivPlayerOrPause.setSelected(false);
        }

    }

    /**
     * Pauses only a track in the started state; an empty queue or a paused or idle track is left
     * as it is.
     */
    public void stopMusic() {
        if (AudioController.getInstance(App.getInstance()).getQueue().size() == 0) {
            return;
        }
        if (AudioController.getInstance(App.getInstance()).isStartState()) {
            AudioController.getInstance(App.getInstance()).pause();
        }
    }

    /**
     * With an empty shared list it loads tracks on a new thread, strips the file extension from
     * each name and posts a list refresh to the UI thread. With a filled list it hands the list to
     * the controller at index 0 if the controller's queue is still empty. Loading does not set the
     * queue itself, so the queue is filled by a later call such as the next page entry.
     */
    public void loadingMusic() {
        if (Base.mMusicList.size() <= 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<Music> dataList = AudioController.getInstance(App.getInstance()).loadMusic();
                    if (dataList != null && dataList.size() > 0) {
                        for (Music music : dataList) {
                            if (music != null && !TextUtils.isEmpty(music.getName())) {
                                // Cuts at the last dot only when it is not the first character:
                                // "song.mp3" becomes "song", while ".mp3" stays as it is.
                                int index = music.getName().lastIndexOf(".");
                                if (index > 0) {
                                    music.setName(music.getName().substring(0, index));
                                }
                            }
                        }
                        // A load started while this one ran has filled the list already.
                        synchronized (Base.mMusicList) {
                            if (Base.mMusicList.size() > 0) {
                                return;
                            }
                            Base.mMusicList.addAll(dataList);
                        }
                        try {
                            // Any exception from posting to the UI thread is swallowed, so a
                            // refresh can be dropped while the list itself is already filled.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (adapter != null) {
                                        adapter.setSelectPosition(-1);
                                        adapter.refreshList(Base.mMusicList);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                }
            }).start();
        } else {
            try {
                // setQueue receives the shared list itself cast to ArrayList, and index 0 selects
                // the first track.
                if (AudioController.getInstance(App.getInstance()).getQueue().size() <= 0 && Base.mMusicList.size() > 0) {
                    AudioController.getInstance(App.getInstance()).setQueue((ArrayList<Music>) Base.mMusicList, 0);
                    if (adapter != null) {
                        adapter.setSelectPosition(-1);
                        adapter.refreshList(Base.mMusicList);
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ignored) {
            }
        }

    }

    private final AudioCallbackHelper mAudioCallbackHelper = new AudioCallbackHelper() {

        @Override
        public void audioPause() {
            super.audioPause();
            binding.ivPlayerOrPause.setSelected(false);
        }

        @Override
        public void audioLoaded(Music music) {
            super.audioLoaded(music);
            // Resets the seek bar for the new track before the title and row highlight are
            // updated.
            binding.sbMusicTime.setProgress(0);
            try {
                // The author is shown only when it is non-empty and not "<unknown>". Otherwise the
                // unknown string is used. Exceptions here leave the row unchanged.
                binding.tvSing.setText(music.getName() + "-" + (TextUtils.isEmpty(music.getAuthor()) ? getResources().getString(R.string.unknown) : (music.getAuthor().equals("<unknown>") ? getResources().getString(R.string.unknown) : music.getAuthor())));
                int pos = AudioController.getInstance(App.getInstance()).getPlayIndex();
                adapter.setSelectPosition(pos);
                binding.rv.smoothScrollToPosition(pos);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void audioStart() {
            super.audioStart();
            binding.ivPlayerOrPause.setSelected(true);
        }

        @Override
        public void audioProgress(AudioPlayer.Status status, int progress, int total) {
            super.audioProgress(status, progress, total);
            // Drops inconsistent updates, such as progress 5000 with total 3000 or a negative
            // progress, so the bar and times keep their last values.
            if (progress > total || progress < 0) {
                return;
            }
            binding.tvTotalTime.setText(TimeUtils.formatTime(total));
            binding.tvCurrentTime.setText(TimeUtils.formatTime(progress));
            // The maximum is set before the progress, since SeekBar limits progress to the current
            // maximum; with the old max, a later position in a longer track would be cut off.
            binding.sbMusicTime.setMax(total);
            binding.sbMusicTime.setProgress(progress);
        }
    };
    /**
     * Smoothing state shared by the waveform listener and the microphone callback: lastValue is
     * the previous scaled level and gain is the amount taken off while the level is not rising.
     */
    int gain = 30, lastValue = 30;
    /**
     * Written on each microphone callback as the sent rhythm divided by 100.
     */
    private float mRecordRhythm;
    private final SoundRecordThread.SoundRecordCallback mSoundRecordCallback = new SoundRecordThread.SoundRecordCallback() {

        @Override
        public void callbackBytes(short[] bytes) {
        }

        // Maps the volume to 0..128 with deepTreatment and then to a percentage, and applies the
        // same rise, fall and gain rules as the waveform listener. For example a volume of 48 maps
        // to 64 and gives p 50. Each call also restarts the 20 ms tick in mHandler.
        @Override
        public void callback(double volme) {
            float mCurrentDBValue = deepTreatment(volme);
            int p = (int) (mCurrentDBValue / VOLUME_MAX_OUT_VALUE * 100f);
            Log.e("rhythm", "===callback:手机麦:rhy: " + p + " deepTreatment: " + mCurrentDBValue);
            if (p > lastValue) {
                gain = 10;
                int rhythm = p;
                if (rhythm <= 1) {
                    rhythm = 0;
                }
                lastValue = rhythm;
                mRecordRhythm = rhythm / 100f;
                mHandler.removeMessages(TOKEN_RECORD);
                mHandler.sendEmptyMessageDelayed(TOKEN_RECORD, 20);
                DeviceUtils.DeviceRhythm(Constant.POWER, rhythm);
                return;
            }
            if (p < lastValue) {
                gain += 10;
            } else {
                gain += 5;
            }
            lastValue = p;
            int rhythm = p - gain;
            if (rhythm <= 0) {
                rhythm = 0;
            }
            mRecordRhythm = rhythm / 100f;
            mHandler.removeMessages(TOKEN_RECORD);
            mHandler.sendEmptyMessageDelayed(TOKEN_RECORD, 20);
            DeviceUtils.DeviceRhythm(Constant.POWER, rhythm);
        }
    };

    private static final float VOLUME_MAX_VALUE = 40f;  //最大值
    private static final float VOLUME_MAX_OUT_VALUE = 128f;//最大输出值
    /**
     * Shifts the input down by 28, floors it at 0, scales it so that a shift of 40 reaches 128 and
     * caps it at 128. For example 48 becomes 20 and then 64; 80 becomes 52 and 166.4, capped to
     * 128; 20 becomes 0.
     */
    private float deepTreatment(double src) {
        float dst = (float) (src - 28);
        if (dst < 0) {
            dst = 0;
        }
        dst = dst / VOLUME_MAX_VALUE * VOLUME_MAX_OUT_VALUE;
        if (dst > VOLUME_MAX_OUT_VALUE) {
            dst = VOLUME_MAX_OUT_VALUE;
        }
        Log.i("SoundRecordThread", "最终输出：" + dst + ",最大可输出值：" + VOLUME_MAX_OUT_VALUE);
        return dst;
    }
}
