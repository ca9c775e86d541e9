/*
 * Loads two gel colour atlases and two effect lists from JSON files packed under assets/json, on
 * whichever thread runs run(), and passes all four lists to the listener in one call. All three
 * files are first read into strings, then parsed in order: rosco, lee, then the temp1 and rgb
 * arrays of the effects file. An IOException or JSONException at any step calls onReadModeFailed
 * instead of onReadModeSuccess. The listener is called on this thread, so a caller that updates
 * views must move that work to the main thread itself.
 */
package com.vellenia.bs_lamp1.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.vellenia.bs_lamp1.entity.ColourAtlaInfo;
import com.vellenia.bs_lamp1.entity.SpecialEfficiencyInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the colour atlases and effect lists from the bundled JSON assets.
 */
public class ReadColourAtlaThread extends Thread {
    private static final String TAG = "ReadColourAtlaThread";

    private Context mContext;
    /**
     * May be null; each callback is skipped when it is.
     */
    private OnReadModeListener mOnReadModeListener;
    public ReadColourAtlaThread(Context context,OnReadModeListener listener){
        mContext = context;
        mOnReadModeListener = listener;
    }

    @Override
    public void run() {
        super.run();
        List<ColourAtlaInfo> roscoList = new ArrayList<ColourAtlaInfo>();
        List<ColourAtlaInfo> leeList = new ArrayList<ColourAtlaInfo>();
        List<SpecialEfficiencyInfo> specialList = new ArrayList<SpecialEfficiencyInfo>();
        List<SpecialEfficiencyInfo> rgbList = new ArrayList<SpecialEfficiencyInfo>();
        try {
            // The file is fetched as a class-loader resource by its path inside the package; a
            // missing file gives a null stream, which the reader constructor rejects with a
            // NullPointerException rather than an IOException.
            InputStream inputStream = mContext.getClass().getClassLoader().getResourceAsStream("assets/json/rosco.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder rosco = new StringBuilder();
            // readLine drops line terminators, so lines are joined with nothing between them; the
            // JSON parses the same without the newlines.
            while((line = bufReader.readLine()) != null)
                rosco.append(line);
            inputStream.close();
            bufReader.close();
            inputStream = mContext.getClass().getClassLoader().getResourceAsStream("assets/json/lee.json");
            inputStreamReader = new InputStreamReader(inputStream);
            bufReader = new BufferedReader(inputStreamReader);
            line = "";
            StringBuilder lee = new StringBuilder();
            while((line = bufReader.readLine()) != null)
                lee.append(line);
            inputStream.close();
            bufReader.close();

            inputStream = mContext.getClass().getClassLoader().getResourceAsStream("assets/json/specialeffect_v_2.json");
            inputStreamReader = new InputStreamReader(inputStream);
            bufReader = new BufferedReader(inputStreamReader);
            line = "";
            StringBuilder specialMode = new StringBuilder();
            while((line = bufReader.readLine()) != null)
                specialMode.append(line);
            inputStream.close();
            bufReader.close();
            try {
                JSONObject jsonObject = new JSONObject(rosco.toString());

                JSONArray roscoArray = jsonObject.getJSONArray("colouratla_rosco");

                for (int i = 0; i < roscoArray.length(); i++) {
                    JSONObject itemSrc = roscoArray.getJSONObject(i);
                    // The id is discarded, but the call still throws JSONException when an entry
                    // lacks an integer id, which fails the whole read.
                    itemSrc.getInt("id");
                    String number = itemSrc.getString("number");
                    String name = itemSrc.getString("name");
                    String str = itemSrc.getString("color");

                    // parseColor turns "#RRGGBB" or "#AARRGGBB" into an ARGB int, e.g. "#FF0000"
                    // gives 0xFFFF0000; an unparseable string throws IllegalArgumentException,
                    // which neither catch block handles.
                    int result = Color.parseColor(str);
                    Log.e(TAG,"-----------------------");
                    roscoList.add(new ColourAtlaInfo(number,name,result));

                }

                jsonObject = new JSONObject(lee.toString());

                JSONArray leeArray = jsonObject.getJSONArray("colouratla_lee");

                for (int i = 0; i < leeArray.length(); i++) {
                    JSONObject itemSrc = leeArray.getJSONObject(i);
                    itemSrc.getInt("id");
                    String number = itemSrc.getString("number");
                    String name = itemSrc.getString("name");
                    String str = itemSrc.getString("color");

                    int result = Color.parseColor(str);
                    Log.e(TAG,"-----------------------");
                    leeList.add(new ColourAtlaInfo(number,name,result));

                }



                jsonObject = new JSONObject(specialMode.toString());

                JSONArray temp1Array = jsonObject.getJSONArray("temp1");

                for (int i = 0; i < temp1Array.length(); i++) {
                    JSONObject itemSrc = temp1Array.getJSONObject(i);
                    int id = itemSrc.getInt("id");
                    String name = itemSrc.getString("name");
                    String drawId = itemSrc.getString("draw_id");
                    Log.e("TAG","-----------------------");
                    // getIdentifier looks resources up by name and returns 0 when this package has
                    // no mipmap or string of that name, so name and draw_id in the JSON must match
                    // resource names.
                    int resid = mContext.getResources().getIdentifier(drawId, "mipmap",mContext.getPackageName());
                    int nameId = mContext.getResources().getIdentifier(name, "string",mContext.getPackageName());
                    Log.e(TAG,"===run:name: "+name+" nameId: "+nameId);
                    // A nameId of 0 makes this throw Resources.NotFoundException, which is not
                    // caught here either.
                    String modeName = mContext.getResources().getString(nameId);

                    specialList.add(new SpecialEfficiencyInfo(id,modeName,resid));
                }

                // The effects text is parsed again; temp1 and rgb both come from
                // specialeffect_v_2.json.
                jsonObject = new JSONObject(specialMode.toString());

                JSONArray rgbArray = jsonObject.getJSONArray("rgb");

                for (int i = 0; i < rgbArray.length(); i++) {
                    JSONObject itemSrc = rgbArray.getJSONObject(i);
                    int id = itemSrc.getInt("id");
                    String name = itemSrc.getString("name");
                    String drawId = itemSrc.getString("draw_id");
                    Log.e("TAG","-----------------------");
                    int resid = mContext.getResources().getIdentifier(drawId, "mipmap",mContext.getPackageName());
                    int nameId = mContext.getResources().getIdentifier(name, "string",mContext.getPackageName());
                    Log.e(TAG,"===run:name: "+name+" nameId: "+nameId);
                    String modeName = mContext.getResources().getString(nameId);

                    rgbList.add(new SpecialEfficiencyInfo(id,modeName,resid));
                }

                // Reached only after all four lists are complete, so the listener never gets
                // partial data.
                if(mOnReadModeListener != null){
                    mOnReadModeListener.onReadModeSuccess(roscoList,leeList,specialList,rgbList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                if(mOnReadModeListener != null){
                    mOnReadModeListener.onReadModeFailed(e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(mOnReadModeListener != null){
                mOnReadModeListener.onReadModeFailed(e);
            }
        }

    }

    /**
     * Receives either the four parsed lists or the exception that stopped the read, on the reading
     * thread.
     */
    public interface OnReadModeListener{
        void onReadModeSuccess(List<ColourAtlaInfo> roscoList,
                               List<ColourAtlaInfo> leeList,
                               List<SpecialEfficiencyInfo> specialList,
                               List<SpecialEfficiencyInfo> rgbList);
        void onReadModeFailed(Exception e);
    }
}
