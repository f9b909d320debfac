/*
 * Turns a list of banner entries into an auto-playing image carousel inside a RecyclerView row.
 * update stores the activity and list, then initbanner copies the image addresses into list_path,
 * configures and starts the banner, and wires clicks to open each entry's link in WebActivity. The
 * click handler and MyLoader both read mActivity and beanList, so update must run before any click
 * or image load. After starting, the indicator's margins are zeroed by reading a private banner
 * field through getFieldValue.
 */
package com.cn.obbedex.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cn.obbedex.R;
import com.cn.obbedex.activity.WebActivity;
import com.cn.obbedex.bean.BannerBean;
import com.cn.obbedex.data.Url;
import com.cn.obbedex.data.User;
import com.cn.obbedex.http.BackendAddress;
import com.cn.obbedex.utils.ImageUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Recommendherrdholder extends RecyclerView.ViewHolder {
  private String url;
private Activity mActivity;
private List<BannerBean.DataBean> beanList;
  private List<String > photos  = new ArrayList<>();
	Banner banner;
	public Recommendherrdholder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
	List<String > list_path = new ArrayList<>();

	
	/**
	 * Inflates without attaching, since the RecyclerView adds the row itself.
	 */
	public static Recommendherrdholder create(ViewGroup parent) {
		
		return new Recommendherrdholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
	}
	
	public void update(Activity activity, List<BannerBean.DataBean> beanArrayList) {
		this.mActivity=activity;
		beanList = beanArrayList;
		// An empty list leaves the banner as it was; clearing both lists first keeps a rebound
		// holder from stacking old and new images.
		if (beanArrayList.size()>=1) {
			list_path.clear();
			photos.clear();
			initbanner();
		}
	}
    public void initbanner(){
			// Both branches leave list_path holding every image in list order; the single-entry
			// branch just skips the photos copy.
			if (beanList.size() ==  1) {
				list_path.add(beanList.get(0).getImage());
			}else{
				for (int i = 0; i < beanList.size(); i++) {
					photos.add(beanList.get(i).getImage());
				}
				list_path.addAll(photos);
			}
			//设置图片加载器
			banner.setImageLoader(new MyLoader());
			//设置banner样式
			banner.setBannerStyle(1);
			//设置图片集合
			banner.setImages(list_path);
			//设置banner动画效果
			banner.setBannerAnimation(Transformer.Default);
			//设置轮播间隔并开启自动轮播
			banner.setDelayTime(3000);
			banner.isAutoPlay(true);
			//设置指示器位置（当banner模式中有指示器时）
			banner.setIndicatorGravity(6);

			banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				String title = beanList.get(position).getTitle();
				//未登录或链接不在本站时无需拼接登录参数
					if(!User.isLogin() || !BackendAddress.sameOrigin(Url.base_Url, BackendAddress.rewrite(beanList.get(position).getLink()))){
						url = beanList.get(position).getLink()+"?device=Android&version=2.2.4&appFlag=hem";
					//已登录时拼接登录返回的auth参数	
					}else{
						url = beanList.get(position).getLink()+"?device=Android&version=2.2.4&appFlag=hem&auth="+User.getAppToken();
					}
					// The URL is always built, but the page opens only when the link is non-empty.
					if(!TextUtils.isEmpty(beanList.get(position).getLink())){
						WebActivity.actionActivity(mActivity,title,url,"home");
					}
			}
		});
	 //开始自动轮播
    banner.start();
    //修改指示器边距
			Object object =   getFieldValue(banner, "indicator");
			if (object instanceof LinearLayout) {
				LinearLayout indictor=(LinearLayout) object;
					RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams)indictor.getLayoutParams();
					//底边距
					  params.setMargins(0, 0, 0, 0);
					  //应用属性
					  indictor.setLayoutParams(params);
			}
    }
 	private class MyLoader extends ImageLoader {

		@Override
        public void displayImage(Context context, Object path, ImageView imageView) {
		
			// String.valueOf turns a null path into the text "null".
			String pathsssss = String.valueOf(path);
			ImageUtils.loadRoundedImage(mActivity,pathsssss,imageView);
		}
	}

	/**
	 * 反射获取FieldValue
	 */
	public static Object getFieldValue(Object object,String fieldName){
		try {
			// getDeclaredField looks only at the object's own class, not its superclasses, and any
			// exception yields null.
			Field fe = object.getClass().getDeclaredField(fieldName);
			fe.setAccessible(true);
			return fe.get(object);
		}catch (Exception e){

		}
		return null;
	}
}
