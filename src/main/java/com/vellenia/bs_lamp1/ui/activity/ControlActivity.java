/*
 * Hosts the lamp control screen: a ViewPager of eight fragments (CCT, HSL, FX, colour cards,
 * colour pickup, scene, RGBWY, music), with a horizontal tab list and four title groups that both
 * follow the selected page. onCreate reads the target devices or group from the Intent into static
 * fields and seeds the shared Constant values from the first device. It then creates or restores
 * the fragments and builds the pages, tabs and listeners in that order. A BLE callback closes the
 * screen when a relevant device disconnects, and onDestroy writes the Constant values back to the
 * stored record when a single device was opened. A background read fills the shared colour and
 * effect lists once.
 */
package com.vellenia.bs_lamp1.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.vellenia.blelibrary.base.impl.BaseDevice;
import com.vellenia.blelibrary.core.BleManager2;
import com.vellenia.blelibrary.core.DeviceConnectedBus2;
import com.vellenia.blelibrary.core.callbak.BleCallbackHelper;
import com.vellenia.bs_lamp1.App;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.ble.SjtyBleDevice;
import com.vellenia.bs_lamp1.constant.Constant;
import com.vellenia.bs_lamp1.database.MMLEDRepository;
import com.vellenia.bs_lamp1.databinding.ActivityControlBinding;
import com.vellenia.bs_lamp1.entity.Base;
import com.vellenia.bs_lamp1.entity.ColourAtlaInfo;
import com.vellenia.bs_lamp1.entity.DeviceInfo;
import com.vellenia.bs_lamp1.entity.GroupInfo;
import com.vellenia.bs_lamp1.entity.PageInfo;
import com.vellenia.bs_lamp1.entity.SpecialEfficiencyInfo;
import com.vellenia.bs_lamp1.ui.adapter.FragAdapter;
import com.vellenia.bs_lamp1.ui.adapter.TabAdapter;
import com.vellenia.bs_lamp1.ui.fragment.CCTFragment;
import com.vellenia.bs_lamp1.ui.fragment.ColorsCardFragment;
import com.vellenia.bs_lamp1.ui.fragment.FXEffectFragment;
import com.vellenia.bs_lamp1.ui.fragment.HSLFragment;
import com.vellenia.bs_lamp1.ui.fragment.MusicFragment;
import com.vellenia.bs_lamp1.ui.fragment.PickUpColorsFragment;
import com.vellenia.bs_lamp1.ui.fragment.RGBWYFragment;
import com.vellenia.bs_lamp1.ui.fragment.SceneFragment;
import com.vellenia.bs_lamp1.utils.ReadColourAtlaThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Function: 设备控制界面
 */
public class ControlActivity extends BaseActivity {
    private ActivityControlBinding binding;
    /**
     * The four title layouts, filled in initData; updateStatus marks only the one passed to it as
     * selected.
     */
    private List<LinearLayout> mLinearLayoutList = new ArrayList<>();
    /**
     * Page titles, index-aligned with fragments, so position i pairs TAB_NAME[i] with
     * fragments.get(i).
     */
    private String[] TAB_NAME;
    private List<Fragment> fragments;
    /**
     * One PageInfo per pager position 0–7; onPageSelected reaches the selected fragment through it
     * by index.
     */
    private List<PageInfo> pageInfoList = new ArrayList<>();
    private TabAdapter adapter;
    private FragAdapter fragAdapter;
    private View mCurrentShow;
    private CCTFragment cctFragment;
    private HSLFragment hslFragment;
    private FXEffectFragment fxEffectFragment;
    private ColorsCardFragment colorsCardFragment;
    private PickUpColorsFragment pickUpColorsFragment;
    /**
     * These three exist from construction, so initFragment finds them non-null and only
     * getFragment can replace them.
     */
    private SceneFragment sceneFragment = new SceneFragment();
    private RGBWYFragment rgbwyFragment = new RGBWYFragment();
    private MusicFragment musicFragment = new MusicFragment();
    /**
     * Static handles that let other classes reach the running screen and its targets; onCreate
     * reassigns all of them each time it runs.
     */
    public static ControlActivity instance;
    public static List<DeviceInfo> deviceInfos;
    public static GroupInfo groupInfo;
    /**
     * True when the Intent's one extra is set; onDestroy then saves the Constant values to the
     * first device's record.
     */
    public static boolean one;
    /**
     * Pager position last chosen through showTitleView or the tab list, in the range 0–7.
     */
    private int curposition = 0;
    private String TAG = "ControlActivity";

    /**
     * Closes the screen on BLE events that affect what it controls; registered in onCreate and
     * removed in onDestroy.
     */
    private final BleCallbackHelper mCallbackHelper = new BleCallbackHelper() {
        @Override
        public void stateOff() {
            super.stateOff();
            finish();
        }

        @Override
        public void disconnectedCallback(String mac, int status) {
            super.disconnectedCallback(mac, status);
            Log.d(TAG, "disConnectedCallBack: mac = " + mac);
            // With a device list, finish runs when the dropped MAC matches any listed address, so
            // one member dropping closes a multi-device screen. Without a list, it finishes if
            // nothing is left connected, if an entry is null, or if a connected device has the
            // dropped MAC.
            if (deviceInfos != null) {
                //指定设备
                for (DeviceInfo info : deviceInfos) {
                    Log.d("dddd", "disConnectedCallBack: info.getAddress() = " + info.getAddress() + " " + info.isConnect());
                    if (info.getAddress().equals(mac)) {
                        finish();
                    }
                }
            } else {//全部设备
                Collection<BaseDevice> allDevices = DeviceConnectedBus2.getInstance(App.getInstance()).getAllConnectDevice();
                Iterator<BaseDevice> deviceIterator = allDevices.iterator();
                // An empty connected set finishes at once; the loop below then has nothing to
                // visit.
                if (allDevices.size() <= 0) {
                    finish();
                }
                while (deviceIterator.hasNext()) {
                    SjtyBleDevice bleDevice = (SjtyBleDevice) deviceIterator.next();
                    if (bleDevice == null) {
                        finish();
                    } else {
                        if (bleDevice.mMac.equals(mac)) {
                            finish();
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityControlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        instance = this;
        //获取组或设备
        Intent intent = getIntent();
        // Both are cleared before reading, so a previous screen's values never survive when this
        // Intent lacks an extra; getSerializableExtra returns null for a missing key.
        deviceInfos = null;
        groupInfo = null;
        deviceInfos = (List<DeviceInfo>) intent.getSerializableExtra("device");
        groupInfo = (GroupInfo) intent.getSerializableExtra("group");
        one = intent.getBooleanExtra("one", false);
        //恢复上次状态
        if (deviceInfos != null) {
            // Expects at least one entry: the first device's stored brightness, colour
            // temperature, GM, hue, saturation, speed and FX modes become the shared starting
            // values, so a list of several starts from its first device.
            Constant.BRIGHTNESS = deviceInfos.get(0).getBrightness();
            Constant.COLOR_TEMPERATURE = deviceInfos.get(0).getColorTemp();
            Constant.GM = deviceInfos.get(0).getGm();
            Constant.HUE = deviceInfos.get(0).getHue();
            Constant.SATURATION = deviceInfos.get(0).getSaturation();
            Constant.SPEED = deviceInfos.get(0).getSpeed();
            Constant.FX1_MODE = deviceInfos.get(0).getFx1();
            Constant.FX2_MODE = deviceInfos.get(0).getFx2();
        }
        // Fragments must be set before initView, since initData copies these fields into the pager
        // list; on recreation the restored instances are used so the fields match what the
        // fragment manager holds.
        if (savedInstanceState == null) {
            //第一次创建activity
            initFragment();
        } else {
            //activity被回收
            //拿到回收前保存的fragment
            getFragment(savedInstanceState);
        }

        // A limit of 8 covers all eight pages, the farthest being 7 away, so the pager keeps every
        // fragment once it has been created.
        binding.viewPager.setOffscreenPageLimit(8);
        // Registered before the pages are shown, so a disconnect or Bluetooth turning off closes
        // this screen from the start. onDestroy removes it.
        BleManager2.getInstance(App.getInstance()).registerCallback(mCallbackHelper);
        // Runs before the pages are built; the read happens on its own thread and does not hold up
        // setup.
        loadColourAtla();
        // initView must precede initListener and showTitleView, which both use the TabAdapter it
        // creates.
        initView();
        initListener();

        // Starts on the CCT page with the first title group selected.
        showTitleView(binding.title1, 0);
    }

    /**
     * 显示选中tap
     *
     * @param view 选中
     */
    private void showTitleView(View view, int position) {
        // A null view falls back to the first title and page 0.
        if (view == null) {
            view = binding.title1;
            position = 0;
        } else {
            if (mCurrentShow != null && mCurrentShow == view) {
                return;
            }
        }
        //切换tap
        curposition = position;
        // Highlights the title group and tab before moving the pager; passing false switches pages
        // without a smooth scroll.
        updateStatus((LinearLayout) view, position);
        binding.viewPager.setCurrentItem(position, false);
    }

    /**
     * 设置标题选中状态
     *
     * @param layout 显示标题
     */
    private void updateStatus(LinearLayout layout, int position) {
        // Selection is exclusive: a title layout is selected only when it is the same object as
        // layout.
        if (mLinearLayoutList != null && layout != null) {
            for (LinearLayout linearLayout : mLinearLayoutList) {
                linearLayout.setSelected(linearLayout == layout);
            }
        }
        //滑动底部tap
        adapter.setCurposition(position);
        // position is an index into the tab list, so it must lie in 0–7; adapter must already
        // exist from initView.
        binding.rv.smoothScrollToPosition(position);
    }

    private void initView() {
        // initData fills the lists that both adapters below take, so it must run first.
        initData();

        adapter = new TabAdapter(this, pageInfoList);
        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragAdapter);

        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rv.setAdapter(adapter);

        binding.include2.managerIv.setImageResource(R.mipmap.manager);
        binding.include2.controlIv.setImageResource(R.mipmap.control_focus);
        // Each title opens the first page of its group: title1 to 0 (CCT), title2 to 1 (HSL),
        // title3 to 5 (scene), title4 to 7 (music); changeTab holds the reverse mapping.
        binding.title1.setOnClickListener(view -> showTitleView(binding.title1, 0));
        binding.title2.setOnClickListener(view -> showTitleView(binding.title2, 1));
        binding.title3.setOnClickListener(view -> showTitleView(binding.title3, 5));
        binding.title4.setOnClickListener(view -> showTitleView(binding.title4, 7));
    }

    private void initListener() {
        //切换底部tap
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("dddddd", "onPageSelected: " + position);
                // Keeps title and tab in step with a swipe; for example, swiping to page 3 selects
                // title2 and tab 3.
                changeTab(position);
                //更新对应fragment
                pageInfoList.get(position).getFragment().onResume();
                // After the direct onResume call, a fragment that has finished loading re-sends
                // its current settings through sendPage; a page not yet loaded is skipped.
                switch (position) {
                    case 0:
                        if (cctFragment != null && cctFragment.loaded) {
                            cctFragment.sendPage();
                        }
                        break;
                    case 1:
                        if (hslFragment != null && hslFragment.loaded) {
                            hslFragment.sendPage();
                        }
                        break;
                    case 2:
                        if (fxEffectFragment != null && fxEffectFragment.loaded) {
                            fxEffectFragment.sendPage();
                        }
                        break;
                    case 3:
                        if (colorsCardFragment != null && colorsCardFragment.loaded) {
                            colorsCardFragment.sendPage();
                        }
                        break;
                    case 4:
                        if (pickUpColorsFragment != null && pickUpColorsFragment.loaded) {
                            pickUpColorsFragment.sendPage();
                        }
                        break;
                    case 5:
                        if (sceneFragment != null && sceneFragment.loaded) {
                            sceneFragment.sendPage();
                        }
                        break;
                    case 6:
                        if (rgbwyFragment != null && rgbwyFragment.loaded) {
                            rgbwyFragment.sendPage();
                        }
                        break;
                    case 7:
                        if (musicFragment != null && musicFragment.loaded) {
                            musicFragment.sendPage();
                        }
                        break;
                    default:
                        break;
                }
                // These pause checks run on every page change, not only when leaving pages 7 or 4,
                // so moving from page 2 to 3 calls onPause on both loaded fragments again.
                if (position != 7) {//切换出音乐页面，资源自动释放
                    if (musicFragment.loaded) {
                        musicFragment.onPause();
                    }
                }
                if (position != 4 && pickUpColorsFragment.loaded) {//切换出取色页面，关闭相机
                    pickUpColorsFragment.onPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setOnItemClickListener(new TabAdapter.OnItemClickListener() {
            @Override
            public void onSelect(int type) {
                // Only a real change moves the tab highlight here; changeTab still runs for a
                // repeat tap and resyncs the title group and pager.
                if (curposition != type) {
                    adapter.setCurposition(type);
                    binding.rv.smoothScrollToPosition(type);
                    curposition = type;
                }
                changeTab(type);
            }
        });
        //打开管理页面
        binding.include2.managerLl.setOnClickListener(v -> {
            // Music is paused before the manager screen opens; that screen is started on top of
            // this one, which stays in the back stack.
            if (musicFragment != null) {
                musicFragment.onPause();
            }
            startActivity(new Intent(instance, MainActivity.class));
        });
        //场景分类到场景预设
        if (sceneFragment != null) {
            // The scene page reports a target page number that goes through changeTab like a tab
            // tap; for example, 6 selects title3 and shows RGBWY.
            sceneFragment.setOnItemClickListener(new SceneFragment.OnItemClickListener() {
                @Override
                public void onSelect(int type) {
                    changeTab(type);
                }
            });
        }
    }

    private void changeTab(int type) {
        // Maps a page position to its title group: 0 for CCT; 1–4 for HSL, FX, colour cards and
        // pickup; 5–6 for scene and RGBWY; 7 for music. Values outside 0–7 change nothing.
        switch (type) {
            case 0:
                showTitleView(binding.title1, type);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                showTitleView(binding.title2, type);
                break;
            case 5:
            case 6:
                showTitleView(binding.title3, type);
                break;
            case 7:
                showTitleView(binding.title4, type);
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Order follows the title views, so list index 0–3 matches title1–title4.
        mLinearLayoutList.add(binding.title1);
        mLinearLayoutList.add(binding.title2);
        mLinearLayoutList.add(binding.title3);
        mLinearLayoutList.add(binding.title4);

        TAB_NAME = new String[]{
                getResources().getString(R.string.CCT),
                getResources().getString(R.string.HSL),
                getResources().getString(R.string.FX_effect),
                getResources().getString(R.string.colors_card),
                getResources().getString(R.string.pick_up_colors),
                getResources().getString(R.string.scene),
                getResources().getString(R.string.RGBWY),
                getResources().getString(R.string.music)
        };
        // Fragment order must match TAB_NAME and the cases in onPageSelected; the fields are read
        // at this point, so initFragment or getFragment must already have set them.
        fragments = new ArrayList<Fragment>() {
            {
                add(cctFragment);
                add(hslFragment);
                add(fxEffectFragment);
                add(colorsCardFragment);
                add(pickUpColorsFragment);
                add(sceneFragment);
                add(rgbwyFragment);
                add(musicFragment);
            }
        };

        // Pairs each title with its fragment by index; TAB_NAME and fragments both hold eight
        // entries, which fixes the page count.
        for (int i = 0; i < TAB_NAME.length; i++) {
            pageInfoList.add(new PageInfo(TAB_NAME[i], fragments.get(i)));
        }

    }

    private void initFragment() {
        // Creates only the fragments still missing and leaves existing instances in place.
        if (cctFragment == null) {
            cctFragment = new CCTFragment();
        }
        if (hslFragment == null) {
            hslFragment = new HSLFragment();
        }
        if (fxEffectFragment == null) {
            fxEffectFragment = new FXEffectFragment();
        }
        if (colorsCardFragment == null) {
            colorsCardFragment = new ColorsCardFragment();
        }
        if (pickUpColorsFragment == null) {
            pickUpColorsFragment = new PickUpColorsFragment();
        }
        if (sceneFragment == null) {
            sceneFragment = new SceneFragment();
        }
        if (rgbwyFragment == null) {
            rgbwyFragment = new RGBWYFragment();
        }
        if (musicFragment == null) {
            musicFragment = new MusicFragment();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a reference the fragment manager can resolve after recreation; the keys are the
        // ones getFragment reads back.
        getSupportFragmentManager().putFragment(outState, "CCT", cctFragment);
        getSupportFragmentManager().putFragment(outState, "HSL", hslFragment);
        getSupportFragmentManager().putFragment(outState, "FX", fxEffectFragment);
        getSupportFragmentManager().putFragment(outState, "COLORS_CARD", colorsCardFragment);
        getSupportFragmentManager().putFragment(outState, "PICK_UP_COLORS", pickUpColorsFragment);
        getSupportFragmentManager().putFragment(outState, "SCENE", sceneFragment);
        getSupportFragmentManager().putFragment(outState, "RGBWY", rgbwyFragment);
        getSupportFragmentManager().putFragment(outState, "MUSIC", musicFragment);
    }

    /**
     * The keys must match the ones used in onSaveInstanceState when the fragments were put into
     * the bundle. A key that is not present gives null for that field.
     */
    private void getFragment(Bundle savedInstanceState) {
        // Every field is overwritten, including the three set at construction, so those fresh
        // instances give way to the restored ones.
        cctFragment = (CCTFragment) getSupportFragmentManager().getFragment(savedInstanceState, "CCT");
        hslFragment = (HSLFragment) getSupportFragmentManager().getFragment(savedInstanceState, "HSL");
        fxEffectFragment = (FXEffectFragment) getSupportFragmentManager().getFragment(savedInstanceState, "FX");
        colorsCardFragment = (ColorsCardFragment) getSupportFragmentManager().getFragment(savedInstanceState, "COLORS_CARD");
        pickUpColorsFragment = (PickUpColorsFragment) getSupportFragmentManager().getFragment(savedInstanceState, "PICK_UP_COLORS");
        sceneFragment = (SceneFragment) getSupportFragmentManager().getFragment(savedInstanceState, "SCENE");
        rgbwyFragment = (RGBWYFragment) getSupportFragmentManager().getFragment(savedInstanceState, "RGBWY");
        musicFragment = (MusicFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MUSIC");
    }

    public void loadColourAtla() {
        // Skips the read while the Rosco list has entries, so the colour data loads once as long
        // as that shared list stays filled.
        if (Base.mRoscoList.size() <= 0) {
            new ReadColourAtlaThread(this, new ReadColourAtlaThread.OnReadModeListener() {
                @Override
                public void onReadModeSuccess(List<ColourAtlaInfo> roscoInfos, List<ColourAtlaInfo> leeInfos, List<SpecialEfficiencyInfo> tempSpecialEfficiencyInfoList, List<SpecialEfficiencyInfo> rgbSpecialEfficiencyInfoList) {
                    if (roscoInfos != null && roscoInfos.size() > 0) {
                        for (int i = 0; i < roscoInfos.size(); i++) {
                            // A list index is never -1, so this clears the selection flag on every
                            // Rosco entry.
                            roscoInfos.get(i).setSelect(i == -1);
                        }
                    }
                    // addAll is called on the result lists even when they are null or empty; only
                    // the selection reset above checks them. A read started while this one ran
                    // has filled the lists already.
                    synchronized (Base.mRoscoList) {
                        // Returning here leaves the whole callback, so the Lee and special-effect
                        // lists are appended only by the read that filled the Rosco list.
                        if (Base.mRoscoList.size() > 0) {
                            return;
                        }
                        Base.mRoscoList.addAll(roscoInfos);
                    }
                    Base.mLeeList.addAll(leeInfos);
                    if (tempSpecialEfficiencyInfoList != null && tempSpecialEfficiencyInfoList.size() > 0) {
                        for (int i = 0; i < tempSpecialEfficiencyInfoList.size(); i++) {
                            // As above, the test never holds, so every temperature effect is left
                            // unselected before being handed on.
                            tempSpecialEfficiencyInfoList.get(i).setSelect(i == -1);
                        }
                    }
                    // Temperature and RGB effect lists go to the shared manager; only the
                    // temperature list has its selection cleared first.
                    Base.mSpecialEfficiencyManager.addTempSpecialEfficiency(tempSpecialEfficiencyInfoList);
                    Base.mSpecialEfficiencyManager.addRgbSpecialEfficiency(rgbSpecialEfficiencyInfoList);
                }

                @Override
                public void onReadModeFailed(Exception exception) {
                    // A failed read is only logged; the Rosco list stays empty, so the next call
                    // to loadColourAtla starts the read again.
                    Log.e("dddd", "===onReadModeFailed: " + exception);
                }
            }).start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The try blocks catch an empty grantResults array, which arrives when the request is
        // cancelled.
        if (requestCode == Constant.CAMERA_CODE) {
            try {
                // A camera grant opens the pickup page's camera; a denial shows a toast asking for
                // the camera permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pickUpColorsFragment != null) {
                        pickUpColorsFragment.toOpenCamera(true);
                    }
                } else {
                    Toast.makeText(instance, getString(R.string.allow_camera), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("dddd", "onRequestPermissionsResult: " + e.toString());
            }
        } else if (requestCode == Constant.READ_AND_WRITE_CODE) {
            try {
                // A storage grant makes the music page call loadingMusic; a denial shows the
                // storage toast instead.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (musicFragment != null) {
                        musicFragment.loadingMusic();
                    }
                } else {
                    Toast.makeText(instance, getString(R.string.allow_storage), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("dddd", "onRequestPermissionsResult: " + e.toString());
            }
        } else if (requestCode == Constant.RECORD_AUDIO) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This request asks for the microphone alone.
                    if (musicFragment != null) {
                        // Once the microphone is granted, the music page starts through doPlay.
                        musicFragment.doPlay();
                    }
                } else {
                    Toast.makeText(instance, getString(R.string.allow_audio), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.d("dddd", "onRequestPermissionsResult: " + e.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so this screen's callback stops receiving BLE
        // events.
        BleManager2.getInstance(App.getInstance()).unRegisterCallback(mCallbackHelper);
        // For a single-device screen, the record is looked up again by the first device's address,
        // and the current Constant values are copied into it and saved; no record for that address
        // means nothing is written.
        if (one) {
            DeviceInfo deviceInfo = MMLEDRepository.getInstance(App.getInstance()).findDeviceInfo(deviceInfos.get(0).getAddress());
            if (deviceInfo != null) {
                deviceInfo.setBrightness(Constant.BRIGHTNESS);
                deviceInfo.setColorTemp(Constant.COLOR_TEMPERATURE);
                deviceInfo.setSaturation(Constant.SATURATION);
                deviceInfo.setGm(Constant.GM);
                deviceInfo.setHue(Constant.HUE);
                deviceInfo.setFx1(Constant.FX1_MODE);
                deviceInfo.setFx2(Constant.FX2_MODE);
                Log.d("dddddddddd", "onDestroy: Constant.SPEED = " + Constant.SPEED);
                deviceInfo.setSpeed(Constant.SPEED);
                MMLEDRepository.getInstance(App.getInstance()).update(deviceInfo);
            }
        }
    }

}
