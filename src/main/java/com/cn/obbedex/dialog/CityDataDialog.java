/*
 * Shows a picker of three wheels for province, city and area. The data comes from a JSON file read
 * as the class-path resource assets/province.json and parsed by Gson. onCreate loads the data
 * through initData, gives each wheel an adapter over its list and links the wheels. Choosing a
 * province rebuilds the city and area lists, and choosing a city rebuilds the area list. Commit
 * reports the current city and area names to the listener, while a tap on the root layout only
 * dismisses. The city wheel is set to GONE, so it stays at the index set in onCreate.
 */
package com.cn.obbedex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.cn.obbedex.R;
import com.cn.obbedex.bean.ProvinceData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityDataDialog extends Dialog {

    private Context mContext;
    private List<ProvinceData> mData;

    /**
     * Backing lists for the three wheels. The listeners clear and refill them in place rather than
     * reassigning them, so they stay the same objects the adapters were given in onCreate.
     */
    private List<String> options = new ArrayList<>();
    private List<String> options2 = new ArrayList<>();
    private List<String> options3 = new ArrayList<>();
    /**
     * Index in mData of the province chosen on the first wheel; the city wheel's listener reads it
     * to find that province's cities. It starts at 0, matching the first province shown.
     */
    private int provinceNumber = 0;
    private OnCommitClickListener listener;

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommitClickListener {
        /**
         * Called with the names current on the city wheel and the area wheel at the moment of
         * commit.
         */
        void onCommitClcik(String city, String area);
    }

    public CityDataDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.dialog_city, null);
        setContentView(view);
        // For a Dialog, ButterKnife binds against the window's decor view, so this must come after
        // setContentView or the wheels would not be found.
        ButterKnife.bind(this);
        // Must run before the adapters below are built, since it fills the lists they wrap.
        initData();

        mWheelView1.setTextSize(17);
        mWheelView2.setTextSize(17);
        mWheelView3.setTextSize(17);

        mWheelView1.setAdapter(new ArrayWheelAdapter<>(options));
        mWheelView1.setGravity(Gravity.CENTER);
        mWheelView1.setCurrentItem(0);
        mWheelView1.setCyclic(false);

        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // For example, choosing province 2 refills options2 with mData[2]'s city names and
                // sets provinceNumber to 2. It then fills options3 with the areas of that
                // province's city 0 and moves the area wheel to its top. provinceNumber is set
                // inside the loop, so it changes only if the province has at least one city.
                options2.clear();
                for (ProvinceData.CityData CityData : mData.get(index).city) {
                    options2.add(CityData.cityName);
                    provinceNumber = index;
                }
                // Keeps the city wheel at its existing index instead of moving it back to 0.
                mWheelView2.setCurrentItem(mWheelView2.getCurrentItem());

                options3.clear();
                for (String area : mData.get(provinceNumber).city[0].area) {
                    options3.add(area);
                }
                mWheelView3.setCurrentItem(0);
            }
        });

        mWheelView2.setCyclic(false);
        mWheelView2.setAdapter(new ArrayWheelAdapter<>(options2));
        mWheelView2.setGravity(Gravity.CENTER);
        mWheelView2.setCurrentItem(0);
        mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                options3.clear();
                // Index here is a city position within the recorded province; with province 2 and
                // city 1, the areas come from mData[2].city[1].
                for (String area : mData.get(provinceNumber).city[index].area) {
                    options3.add(area);
                }
                mWheelView3.setCurrentItem(0);
            }
        });
        mWheelView2.setVisibility(View.GONE);

        mWheelView3.setCyclic(false);
        mWheelView3.setAdapter(new ArrayWheelAdapter<>(options3));
        mWheelView3.setGravity(Gravity.CENTER);
        mWheelView3.setCurrentItem(0);
    }

    private void initData() {
        // Opens the file through the context class's class loader as a class-path resource, not
        // through the asset manager.
        InputStream input = mContext.getClass().getClassLoader().getResourceAsStream("assets/" + "province.json");
        InputStreamReader inputStreamReader = new InputStreamReader(input);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder resultBuilder = new StringBuilder();
        String tempString = null;
        try {
            // Lines are joined with no separator, which is harmless for JSON because line breaks
            // there are only whitespace.
            while ((tempString = reader.readLine()) != null) {
                resultBuilder.append(tempString);
            }
            reader.close();
            reader.close();
            // An IOException is only logged, and parsing goes on with whatever text was read
            // before it.
            input.close(); }catch (IOException e){
            e.printStackTrace();
        }
        // handleWeatherResponse returns null when Gson throws.
        mData = handleWeatherResponse(resultBuilder.toString());
        for (ProvinceData ProvinceData : mData) {
            options.add(ProvinceData.provinceName);
        }
        // Seeds the city and area lists from the first province and its first city, matching the
        // wheels' starting index of 0.
        for (ProvinceData.CityData CityData : mData.get(0).city) {
            options2.add(CityData.cityName);
        }
        for (String area : mData.get(0).city[0].area) {
            options3.add(area);
        }
    }

    /**
     * Commit uses the current index of the city wheel and the area wheel as positions in options2
     * and options3. The listener is optional, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (listener != null) {
                    listener.onCommitClcik(options2.get(mWheelView2.getCurrentItem()), options3.get(mWheelView3.getCurrentItem()));
                }
                dismiss();
                break;
            case R.id.flDialogRoot:
                dismiss();
                break;
            default:
                break;
        }
    }

    //解析JSON工具
    public List<ProvinceData> handleWeatherResponse(String response) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<ProvinceData> type, so Gson
            // builds ProvinceData elements. Any exception is logged, and the method then returns
            // null.
            List<ProvinceData> resultList = gson.fromJson(response, new TypeToken<List<ProvinceData>>() {
            }.getType());
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Assigned by the binding class: the first wheel shows provinces, the second cities and the
     * third areas.
     */
    WheelView mWheelView1;
    WheelView mWheelView2;
    WheelView mWheelView3;
}
