/*
 * Binds chat-style messages into a RecyclerView, where every row inflates one shared layout and
 * shows only the section that fits the message type: bare text with a highlighted '@', a user
 * header with HTML text or a gift line, an animated or static expression, or a broadcast banner.
 * onBindBaseViewHolder hides every section, then dispatches on type; setUserTitle fills the
 * nickname, recharge icon and level badge, and startPlaySvg downloads and plays the SVGA
 * animation. The attach and detach hooks restart and stop that animation as rows scroll. Taps on
 * gift names go to OnMessageItemListener, and finished limited-loop animations go to the
 * OnMessageItemSvgListener passed at construction.
 */
package com.cn.obbedex.audioroom.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cn.obbedex.R;
import com.cn.obbedex.audioroom.base.BaseAdapter;
import com.cn.obbedex.audioroom.model.SimpleMessage;
import com.cn.obbedex.bean.audio.BroadcastMessageBean;
import com.cn.obbedex.utils.APPUtil;
import com.cn.obbedex.utils.ImageUtils;
import com.cn.obbedex.utils.LogUtils;
import com.cn.obbedex.view.text.BrandTextView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter<SimpleMessage> {
    boolean isBind = false;

    /**
     * The fragment's context becomes the adapter's context, and the fragment is kept so the attach
     * and detach hooks can check it before touching animations.
     */
    public MessageListAdapter(ArrayList<SimpleMessage> mList, Fragment fragment, OnMessageItemSvgListener svgListener) {
        super(mList, fragment.getContext());
        this.fragment = fragment;
        this.svgListener = svgListener;
    }

    Fragment fragment;

    /**
     * Receives taps on gift donor and receiver names; it may stay null, and every call site checks
     * for that.
     */
    OnMessageItemListener listener;

    public void setOnMessageItemListener(OnMessageItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(layoutInflater.inflate(R.layout.item_msg_list, null, false));
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBaseViewHolder only ever creates MsgHolder instances.
        MsgHolder msgHolder = (MsgHolder) holder;
        isBind = true;
        SimpleMessage simpleMessage = getItem(position);
        if (simpleMessage == null) {
            return;
        }
        // Holders are recycled, so every section and the text colour go back to defaults before
        // the type branch shows its own section; otherwise a gift or expression row could leak
        // into a reused text row.
        msgHolder.ll_broadcast.setVisibility(View.GONE);
        msgHolder.ll_expression.setVisibility(View.GONE);
        msgHolder.ll_gift.setVisibility(View.GONE);
        msgHolder.ll_user.setVisibility(View.VISIBLE);
        msgHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Type 1 is bare text, 2 is a user message or gift, 3 is an expression and 4 is a
        // broadcast. Any other type keeps the defaults set above, with only the user header
        // visible and left unfilled.
        if (simpleMessage.type == 1) {
            msgHolder.ll_user.setVisibility(View.GONE);
            msgHolder.tvContent.setVisibility(View.VISIBLE);
            msgHolder.tvContent.setText(simpleMessage.content);
            // A positive getClolor() value swaps the default white for coming_color; zero or
            // negative keeps white.
            if (simpleMessage.getClolor() > 0) {
                msgHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.coming_color));
            }
            //判断是否@ xx
            if (!TextUtils.isEmpty(simpleMessage.content)) {
                // Only the first '@' character is coloured. For "hi @Tom", index is 3 and the span
                // covers 3 to 4, so only the '@' turns yellow and the name stays in the base
                // colour.
                int index = simpleMessage.content.indexOf("@");
                SpannableString spannableString = new SpannableString(simpleMessage.content);
                if (index >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FEE10E")), index, index + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                msgHolder.tvContent.setText(spannableString);
            }
        } else if (simpleMessage.type == 2) {
            setUserTitle(msgHolder, simpleMessage, position);
            // The gift layout is used only when there is both an icon and a positive count;
            // otherwise the content is rendered as HTML under the user header.
            if (!TextUtils.isEmpty(simpleMessage.getGiftIcon()) && simpleMessage.getGiftCount() > 0) {
                // The content holds comma-separated names, and the first becomes the receiver:
                // "Ann,Bob" shows "Ann". Content without a comma is used whole.
                String[] userNames = simpleMessage.content.split(",");
                msgHolder.ll_user.setVisibility(View.GONE);
                msgHolder.tvContent.setVisibility(View.GONE);
                msgHolder.ll_gift.setVisibility(View.VISIBLE);
                msgHolder.tv_donor.setText(simpleMessage.getNick());
                msgHolder.tv_receiver.setText(userNames[0]);
                ImageUtils.loadImage3(context, simpleMessage.getGiftIcon(), msgHolder.iv_gift);
                Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                        "Helvetica_BoldOblique_04.ttf");
                msgHolder.tv_gift_number.setTypeface(typeface);
                // A count of 3 displays as "×3 ".
                msgHolder.tv_gift_number.setText("×" + simpleMessage.getGiftCount() + " ");
                // The listeners capture the position and message of this bind; rebinding the
                // holder replaces them.
                msgHolder.tv_donor.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.giftSender(position, simpleMessage.getAccount());
                    }
                });
                msgHolder.tv_receiver.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.giftRecipient(position, simpleMessage.getReceiverId());
                    }
                });
            } else {
                msgHolder.tvContent.setVisibility(View.VISIBLE);
                msgHolder.tvContent.setText(Html.fromHtml(simpleMessage.content));
            }
        } else if (simpleMessage.type == 3) {
            msgHolder.tvContent.setVisibility(View.GONE);
            msgHolder.ll_gift.setVisibility(View.GONE);
            msgHolder.ll_expression.setVisibility(View.VISIBLE);
            setUserTitle(msgHolder, simpleMessage, position);
            // The animation plays unless the message is flagged to show its last icon and that
            // icon URL is present; only then does the static image replace it.
            if (!simpleMessage.isPlayLastIcon() || TextUtils.isEmpty(simpleMessage.getLastIcon())) {
                msgHolder.svga_expression.setVisibility(View.VISIBLE);
                msgHolder.iv_expression.setVisibility(View.GONE);
                startPlaySvg(msgHolder.svga_expression, simpleMessage.getCustomizeUrl(), simpleMessage.getPlayNum(), position, msgHolder.iv_expression, simpleMessage.getLastIcon());
            } else {
                msgHolder.svga_expression.setVisibility(View.GONE);
                msgHolder.iv_expression.setVisibility(View.VISIBLE);
                ImageUtils.loadImage3(context, simpleMessage.getLastIcon(), msgHolder.iv_expression);
            }
        } else if (simpleMessage.type == 4) {
            msgHolder.ll_user.setVisibility(View.GONE);
            msgHolder.tvContent.setVisibility(View.GONE);
            msgHolder.ll_gift.setVisibility(View.GONE);
            msgHolder.ll_expression.setVisibility(View.GONE);
            msgHolder.ll_broadcast.setVisibility(View.VISIBLE);
            if (simpleMessage.getBroadcastMessageBean() != null) {
                BroadcastMessageBean broadcastMessageBean = simpleMessage.getBroadcastMessageBean();
                msgHolder.tv_broadcast.setText(Html.fromHtml(broadcastMessageBean.getText()));
            }
        }
    }

    /**
     * Shows the user header and fills it; it is called for types 2 and 3 only. Missing recharge
     * icon or level hides the matching view.
     */
    private void setUserTitle(MsgHolder msgHolder, SimpleMessage simpleMessage, int position) {
        msgHolder.ll_user.setVisibility(View.VISIBLE);
        msgHolder.tvNick.setText(simpleMessage.nick);
        if (!TextUtils.isEmpty(simpleMessage.getRechargeIcon())) {
            ImageUtils.loadImage3(context, simpleMessage.getRechargeIcon(), msgHolder.iv_message_recharge_icon);
            msgHolder.iv_message_recharge_icon.setVisibility(View.VISIBLE);
        } else {
            msgHolder.iv_message_recharge_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(simpleMessage.getLevel())) {
            msgHolder.tag_box.setVisibility(View.VISIBLE);
            msgHolder.tv_level.setText(String.valueOf(simpleMessage.getLevel()));
            // mutate() gives this row its own copy of the badge background, so recolouring it does
            // not change other views that share the same drawable.
            GradientDrawable gradientDrawable = (GradientDrawable) msgHolder.tag_box.getBackground().mutate();
            // Colours of three characters or fewer are skipped, and the badge then keeps its
            // previous colour. "#FFF" (length 4) is applied, "#FF" is not.
            if (!TextUtils.isEmpty(simpleMessage.getLevelColor()) && simpleMessage.getLevelColor().length() > 3) {
                gradientDrawable.setColor(Color.parseColor(simpleMessage.getLevelColor()));
            }
            Glide.with(context).load(simpleMessage.getLevelIcon()).into(msgHolder.tag_img);
        } else {
            msgHolder.tag_box.setVisibility(View.GONE);
        }
    }

    /**
     * Supplied only through the constructor and called without a null check when a limited-loop
     * animation ends.
     */
    OnMessageItemSvgListener svgListener;

    public interface OnMessageItemSvgListener {
        /**
         * Called with the message position and true once a finite SVGA run finishes and a
         * last-frame icon exists.
         */
        void svgToImage(int position, boolean isShow);
    }

    public interface OnMessageItemListener {
        void giftSender(int position, String account);

        void giftRecipient(int position, String account);
    }

    /**
     * Looks each child view up once per holder, so item_msg_list must contain every id listed
     * here.
     */
    private static class MsgHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_user;
        LinearLayout tag_box;
        ImageView tag_img;
        TextView tvNick;
        TextView tvContent;
        TextView tv_level;
        ImageView iv_message_recharge_icon;
        LinearLayout ll_gift;
        TextView tv_donor;
        TextView tv_receiver;
        ImageView iv_gift;
        BrandTextView tv_gift_number;
        RelativeLayout ll_expression;
        SVGAImageView svga_expression;
        ImageView iv_expression;
        LinearLayout ll_broadcast;
        TextView tv_broadcast;

        public MsgHolder(View itemView) {
            super(itemView);
            ll_user = itemView.findViewById(R.id.ll_user);
            tag_box = itemView.findViewById(R.id.tag_box);
            tag_img = itemView.findViewById(R.id.tag_img);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvContent = itemView.findViewById(R.id.tv_content);
            tv_level = itemView.findViewById(R.id.tv_level);
            iv_message_recharge_icon = itemView.findViewById(R.id.iv_message_recharge_icon);
            ll_gift = itemView.findViewById(R.id.ll_gift);
            tv_donor = itemView.findViewById(R.id.tv_donor);
            tv_receiver = itemView.findViewById(R.id.tv_receiver);
            iv_gift = itemView.findViewById(R.id.iv_gift);
            tv_gift_number = itemView.findViewById(R.id.tv_gift_number);
            ll_expression = itemView.findViewById(R.id.ll_expression);
            svga_expression = itemView.findViewById(R.id.svga_expression);
            iv_expression = itemView.findViewById(R.id.iv_expression);
            ll_broadcast = itemView.findViewById(R.id.ll_broadcast);
            tv_broadcast = itemView.findViewById(R.id.tv_broadcast);

        }
    }

    /**
     * 播放表情动图
     *
     * @param svgaImageView 控件
     * @param url 动图
     */

    private void startPlaySvg(SVGAImageView svgaImageView, String url, String playNum, int position, ImageView ivExpression, String lastIcon) {
        // A malformed URL is caught at the end of this method and leaves the view with no new
        // animation and no new tag.
        try {
            // An empty or unparseable playNum leaves playCount at 0. A count of 0 never triggers
            // the switch to the static image in onFinished.
            int playCount = 0;
            if (!TextUtils.isEmpty(playNum)) {
                try {
                    playCount = Integer.parseInt(playNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                svgaImageView.setLoops(playCount);
            }
            // Both flags keep the drawable when playback stops or the view detaches, so the last
            // frame stays on screen and onViewAttachedToWindow can restart the same animation.
            svgaImageView.setClearsAfterStop(false);
            svgaImageView.setClearsAfterDetached(false);
            URL svgUrl = new URL(url);
            // Copied into an effectively final local so the anonymous callbacks can read it.
            int fPlayNumber = playCount;
            // The tag holds a fresh copy of the URL for this bind, so a result for an older bind is ignored.
            String bindToken = new String(url);
            svgaImageView.setTag(bindToken);
            // A new parser is made for every bind; each download reports to its own completion
            // callback.
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromURL(svgUrl, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {

                    // Identity comparison, not equals: a later bind stores a different String
                    // object, so a late result for the same URL from an older bind is still
                    // dropped.
                    if (svgaImageView.getTag() != bindToken) {
                        return;
                    }
                    // The empty dynamic entity adds no text or image replacements to the
                    // animation.
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaImageView.setImageDrawable(drawable);
                    // The tag stores the URL; it is also read for logging on attach and detach.
                    svgaImageView.startAnimation();
                    // The callback is set after starting; only onFinished acts, logging and
                    // possibly asking the listener to switch to the static icon.
                    svgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            LogUtils.showLogI("测试", "测试【Volley  表情  动图onFinished：" + position);
                            //播放次数有限且有最后一帧图片时，通知切换为静态图
                            if (fPlayNumber > 0 && !TextUtils.isEmpty(lastIcon)) {
                                LogUtils.showLogI("测试", "测试【Volley  表情  动图结束：" + position);
                                svgListener.svgToImage(position, true);
                            }
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Animations are touched only when APPUtil.checkFragmentNull(fragment) returns false.
        if (!APPUtil.checkFragmentNull(fragment)) {
            if (holder instanceof MsgHolder) {
                MsgHolder msgHolder = (MsgHolder) holder;
                // Restarts only rows whose expression section and SVGA view are both visible, so
                // static-icon, text, gift and broadcast rows are skipped.
                if (msgHolder.ll_expression != null && msgHolder.ll_expression.getVisibility() == View.VISIBLE &&
                        msgHolder.svga_expression != null && msgHolder.svga_expression.getVisibility() == View.VISIBLE) {
                    LogUtils.showLogI("测试", "测试【Volley  表情  动图 onViewAttachedToWindow:" + msgHolder.svga_expression.getTag());
                    msgHolder.svga_expression.startAnimation();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!APPUtil.checkFragmentNull(fragment)) {
            if (holder instanceof MsgHolder) {
                MsgHolder msgHolder = (MsgHolder) holder;
                if (msgHolder.ll_expression != null && msgHolder.ll_expression.getVisibility() == View.VISIBLE &&
                        msgHolder.svga_expression != null && msgHolder.svga_expression.getVisibility() == View.VISIBLE) {
                    LogUtils.showLogI("测试", "测试【Volley  表情  动图 onViewDetachedFromWindow:" + msgHolder.svga_expression.getTag());
                    // Stops playback for rows leaving the screen; the drawable is kept because of
                    // setClearsAfterDetached(false), which lets the attach hook restart it.
                    msgHolder.svga_expression.stopAnimation();
                }
            }
        }
    }
}
