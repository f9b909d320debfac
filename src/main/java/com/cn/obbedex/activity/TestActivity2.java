/*
 * Plays an SVGA animation bundled in the app's assets when a button is tapped. test calls svga,
 * which decodes test.svga asynchronously with SVGAParser. On success the decoded entity is wrapped
 * in a drawable, set on the svga view and started.
 */
package com.cn.obbedex.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cn.obbedex.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TestActivity2 extends AppCompatActivity {

    /**
     * Bound in onCreate; the decode callback uses it, so the view has to exist before test is
     * tapped.
     */
    SVGAImageView svgaImageView;

    List<String> list;

    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_2);
        svgaImageView = findViewById(R.id.svga);

        list = new ArrayList<String>();
    }

    public void test(View view) {
        svga();
    }

    private void svga() {

        // A new parser is created on every tap, so each tap decodes the asset again.
        SVGAParser svgaParser = new SVGAParser(this);
        try {
            new URL("https://cdn.example/meiguijinchang.svga");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (position >= 2){
            position = 0;
        }else{
            position = position + 1;
        }

        // Decoding finishes asynchronously; a failure is only logged and leaves the view showing
        // whatever it showed before.
        svgaParser.decodeFromAssets("test.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                // An empty dynamic entity means the animation plays exactly as stored, with no
                // replaced images or text.
                SVGADynamicEntity svgaDynamicEntity = new SVGADynamicEntity();
                SVGADrawable svgaDrawable1 = new SVGADrawable(svgaVideoEntity, svgaDynamicEntity);
                svgaImageView.setImageDrawable(svgaDrawable1);
                Log.i("测试", "测试 启动");
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
                Log.i("测试", "测试 启动  onError");
            }
        });


    }
}
