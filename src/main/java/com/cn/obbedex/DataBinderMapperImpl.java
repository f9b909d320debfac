/*
 * Maps layout resource ids and root-view tag strings to the binding classes of sixty layouts, so a
 * caller holding an inflated view can get its typed ViewDataBinding. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local number from 1 to 60.
 * getDataBinder then switches on that number, checks that the view's tag equals the expected
 * "layout/<name>_0" string and builds the matching binding class. getLayoutId goes the other way,
 * from tag string back to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * the one-entry InnerBrLookup table. The lookup tables and the switch must list the same layouts
 * under the same spellings, because each method relies on entries kept elsewhere in the class.
 */
package com.cn.obbedex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.obbedex.databinding.DialogAudioExpandBindingImpl;
import com.cn.obbedex.databinding.DialogAudioExpandPlazaBindingImpl;
import com.cn.obbedex.databinding.DialogAudioRoomCloseBindingImpl;
import com.cn.obbedex.databinding.DialogAudioUserListBindingImpl;
import com.cn.obbedex.databinding.DialogEmoticonsBindingImpl;
import com.cn.obbedex.databinding.DialogGiftGroupBindingImpl;
import com.cn.obbedex.databinding.DialogInventoryPasswordBindingImpl;
import com.cn.obbedex.databinding.DialogLoginProtocolBindingImpl;
import com.cn.obbedex.databinding.DialogMusicListBindingImpl;
import com.cn.obbedex.databinding.DialogMusicVolumeBindingImpl;
import com.cn.obbedex.databinding.DialogRealAudioBindingImpl;
import com.cn.obbedex.databinding.DialogRealIntegralBindingImpl;
import com.cn.obbedex.databinding.DialogRecommendAudioBindingImpl;
import com.cn.obbedex.databinding.DialogRoomGiftGroupBindingImpl;
import com.cn.obbedex.databinding.DialogRoomGiftNumberBindingImpl;
import com.cn.obbedex.databinding.DialogRoomMessageBindingImpl;
import com.cn.obbedex.databinding.DialogRoomPasswordBindingImpl;
import com.cn.obbedex.databinding.DialogStartMainProtocolBindingImpl;
import com.cn.obbedex.databinding.DialogTestBindingImpl;
import com.cn.obbedex.databinding.DialogVersionBindingImpl;
import com.cn.obbedex.databinding.DialogWebGameBindingImpl;
import com.cn.obbedex.databinding.DialogWebShowBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomBannerBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomBannerItemBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomEmptyBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomItemBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomChatroomTitleBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomTagItemBindingImpl;
import com.cn.obbedex.databinding.ItemAudioRoomTagListBindingImpl;
import com.cn.obbedex.databinding.ItemAvatarFrameBindingImpl;
import com.cn.obbedex.databinding.ItemCharmListBindingImpl;
import com.cn.obbedex.databinding.ItemConsumerListBindingImpl;
import com.cn.obbedex.databinding.ItemCreateAudioRoomTagBindingImpl;
import com.cn.obbedex.databinding.ItemDialogEmoticonBindingImpl;
import com.cn.obbedex.databinding.ItemFragmentExpandBindingImpl;
import com.cn.obbedex.databinding.ItemHomeExpandBindingImpl;
import com.cn.obbedex.databinding.ItemHomeExpandItemBindingImpl;
import com.cn.obbedex.databinding.ItemHomeExpandTitleBindingImpl;
import com.cn.obbedex.databinding.ItemIntegralExchangeBindingImpl;
import com.cn.obbedex.databinding.ItemLoginIdHistoryBindingImpl;
import com.cn.obbedex.databinding.ItemLoginSubAccoundBindingImpl;
import com.cn.obbedex.databinding.ItemMusicHotBindingImpl;
import com.cn.obbedex.databinding.ItemMusicMeBindingImpl;
import com.cn.obbedex.databinding.ItemPhotoAlbumBindingImpl;
import com.cn.obbedex.databinding.ItemRankAllBindingImpl;
import com.cn.obbedex.databinding.ItemRoomGiftMemberBindingImpl;
import com.cn.obbedex.databinding.ItemRoomMagicGiftMemberBindingImpl;
import com.cn.obbedex.databinding.ItemRoomManagerBindingImpl;
import com.cn.obbedex.databinding.ItemRoomManagerFindBindingImpl;
import com.cn.obbedex.databinding.ItemRoomManagerUserBindingImpl;
import com.cn.obbedex.databinding.ItemRoomSendMsgBindingImpl;
import com.cn.obbedex.databinding.ItemRoomSvgBindingImpl;
import com.cn.obbedex.databinding.ItemRoomThemeBindingImpl;
import com.cn.obbedex.databinding.ItemSystemListBindingImpl;
import com.cn.obbedex.databinding.ItemSystemListBottomBindingImpl;
import com.cn.obbedex.databinding.ItemTopUp3BindingImpl;
import com.cn.obbedex.databinding.ItemUnionGiftBindingImpl;
import com.cn.obbedex.databinding.ItemUserGiftWallBindingImpl;
import com.cn.obbedex.databinding.ItemUserList2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Suppresses every compiler warning for the whole class, nested lookup classes included, so new
 * warnings introduced by edits here will not be reported either.
 */
@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of these layouts". Each value must be unique: two
   * constants sharing a value would be duplicate case labels in the same switch, which Java
   * rejects at compile time.
   */
  private static final int LAYOUT_DIALOGAUDIOEXPAND = 1;

  private static final int LAYOUT_DIALOGAUDIOEXPANDPLAZA = 2;

  private static final int LAYOUT_DIALOGAUDIOROOMCLOSE = 3;

  private static final int LAYOUT_DIALOGAUDIOUSERLIST = 4;

  private static final int LAYOUT_DIALOGEMOTICONS = 5;

  private static final int LAYOUT_DIALOGGIFTGROUP = 6;

  private static final int LAYOUT_DIALOGINVENTORYPASSWORD = 7;

  private static final int LAYOUT_DIALOGLOGINPROTOCOL = 8;

  private static final int LAYOUT_DIALOGMUSICLIST = 9;

  private static final int LAYOUT_DIALOGMUSICVOLUME = 10;

  private static final int LAYOUT_DIALOGREALAUDIO = 11;

  private static final int LAYOUT_DIALOGREALINTEGRAL = 12;

  private static final int LAYOUT_DIALOGRECOMMENDAUDIO = 13;

  private static final int LAYOUT_DIALOGROOMGIFTGROUP = 14;

  private static final int LAYOUT_DIALOGROOMGIFTNUMBER = 15;

  private static final int LAYOUT_DIALOGROOMMESSAGE = 16;

  private static final int LAYOUT_DIALOGROOMPASSWORD = 17;

  private static final int LAYOUT_DIALOGSTARTMAINPROTOCOL = 18;

  private static final int LAYOUT_DIALOGTEST = 19;

  private static final int LAYOUT_DIALOGVERSION = 20;

  private static final int LAYOUT_DIALOGWEBGAME = 21;

  private static final int LAYOUT_DIALOGWEBSHOW = 22;

  /**
   * Item layouts continue the same sequence after the 22 dialog layouts instead of starting again.
   * The numbers only need to be distinct and positive; their order has no effect on any lookup,
   * since the switch matches by value.
   */
  private static final int LAYOUT_ITEMAUDIOROOMBANNER = 23;

  private static final int LAYOUT_ITEMAUDIOROOMBANNERITEM = 24;

  private static final int LAYOUT_ITEMAUDIOROOMCHATROOM = 25;

  private static final int LAYOUT_ITEMAUDIOROOMCHATROOMEMPTY = 26;

  private static final int LAYOUT_ITEMAUDIOROOMCHATROOMITEM = 27;

  private static final int LAYOUT_ITEMAUDIOROOMCHATROOMTITLE = 28;

  private static final int LAYOUT_ITEMAUDIOROOMTAGITEM = 29;

  private static final int LAYOUT_ITEMAUDIOROOMTAGLIST = 30;

  private static final int LAYOUT_ITEMAVATARFRAME = 31;

  private static final int LAYOUT_ITEMCHARMLIST = 32;

  private static final int LAYOUT_ITEMCONSUMERLIST = 33;

  private static final int LAYOUT_ITEMCREATEAUDIOROOMTAG = 34;

  private static final int LAYOUT_ITEMDIALOGEMOTICON = 35;

  private static final int LAYOUT_ITEMFRAGMENTEXPAND = 36;

  private static final int LAYOUT_ITEMHOMEEXPAND = 37;

  private static final int LAYOUT_ITEMHOMEEXPANDITEM = 38;

  private static final int LAYOUT_ITEMHOMEEXPANDTITLE = 39;

  private static final int LAYOUT_ITEMINTEGRALEXCHANGE = 40;

  private static final int LAYOUT_ITEMLOGINIDHISTORY = 41;

  private static final int LAYOUT_ITEMLOGINSUBACCOUND = 42;

  private static final int LAYOUT_ITEMMUSICHOT = 43;

  private static final int LAYOUT_ITEMMUSICME = 44;

  private static final int LAYOUT_ITEMPHOTOALBUM = 45;

  private static final int LAYOUT_ITEMRANKALL = 46;

  private static final int LAYOUT_ITEMROOMGIFTMEMBER = 47;

  private static final int LAYOUT_ITEMROOMMAGICGIFTMEMBER = 48;

  private static final int LAYOUT_ITEMROOMMANAGER = 49;

  private static final int LAYOUT_ITEMROOMMANAGERFIND = 50;

  private static final int LAYOUT_ITEMROOMMANAGERUSER = 51;

  private static final int LAYOUT_ITEMROOMSENDMSG = 52;

  private static final int LAYOUT_ITEMROOMSVG = 53;

  private static final int LAYOUT_ITEMROOMTHEME = 54;

  private static final int LAYOUT_ITEMSYSTEMLIST = 55;

  private static final int LAYOUT_ITEMSYSTEMLISTBOTTOM = 56;

  private static final int LAYOUT_ITEMTOPUP3 = 57;

  private static final int LAYOUT_ITEMUNIONGIFT = 58;

  private static final int LAYOUT_ITEMUSERGIFTWALL = 59;

  /**
   * The highest local number, 60, equals the count of layouts and the capacity passed to both
   * lookup tables. Adding a layout takes a new constant here, a put in the static block below, a
   * case in getDataBinder, a tag entry in InnerLayoutIdLookup and an import of its binding class.
   */
  private static final int LAYOUT_ITEMUSERLIST2 = 60;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * int keys and values unboxed; its capacity argument only presizes storage, so more than 60 puts
   * would still be stored. The static initializer below fills it during class initialization,
   * before any method of this class can run, and no shown code writes to it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each put links one resource id to its local number. If two layouts ever shared a resource
    // id, the later put would overwrite the earlier one, and views of the first layout would reach
    // the second layout's case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_expand, LAYOUT_DIALOGAUDIOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_expand_plaza, LAYOUT_DIALOGAUDIOEXPANDPLAZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_close, LAYOUT_DIALOGAUDIOROOMCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_user_list, LAYOUT_DIALOGAUDIOUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emoticons, LAYOUT_DIALOGEMOTICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_group, LAYOUT_DIALOGGIFTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inventory_password, LAYOUT_DIALOGINVENTORYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_protocol, LAYOUT_DIALOGLOGINPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_list, LAYOUT_DIALOGMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music_volume, LAYOUT_DIALOGMUSICVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_audio, LAYOUT_DIALOGREALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_integral, LAYOUT_DIALOGREALINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_audio, LAYOUT_DIALOGRECOMMENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_gift_group, LAYOUT_DIALOGROOMGIFTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_gift_number, LAYOUT_DIALOGROOMGIFTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_message, LAYOUT_DIALOGROOMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_password, LAYOUT_DIALOGROOMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_main_protocol, LAYOUT_DIALOGSTARTMAINPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test, LAYOUT_DIALOGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version, LAYOUT_DIALOGVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_game, LAYOUT_DIALOGWEBGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_show, LAYOUT_DIALOGWEBSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_banner, LAYOUT_ITEMAUDIOROOMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_banner_item, LAYOUT_ITEMAUDIOROOMBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_chatroom, LAYOUT_ITEMAUDIOROOMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_chatroom_empty, LAYOUT_ITEMAUDIOROOMCHATROOMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_chatroom_item, LAYOUT_ITEMAUDIOROOMCHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_chatroom_title, LAYOUT_ITEMAUDIOROOMCHATROOMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_tag_item, LAYOUT_ITEMAUDIOROOMTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_tag_list, LAYOUT_ITEMAUDIOROOMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar_frame, LAYOUT_ITEMAVATARFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charm_list, LAYOUT_ITEMCHARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumer_list, LAYOUT_ITEMCONSUMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_audio_room_tag, LAYOUT_ITEMCREATEAUDIOROOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_emoticon, LAYOUT_ITEMDIALOGEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_expand, LAYOUT_ITEMFRAGMENTEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_expand, LAYOUT_ITEMHOMEEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_expand_item, LAYOUT_ITEMHOMEEXPANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_expand_title, LAYOUT_ITEMHOMEEXPANDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral_exchange, LAYOUT_ITEMINTEGRALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_id_history, LAYOUT_ITEMLOGINIDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_sub_accound, LAYOUT_ITEMLOGINSUBACCOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_hot, LAYOUT_ITEMMUSICHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_me, LAYOUT_ITEMMUSICME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_album, LAYOUT_ITEMPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_all, LAYOUT_ITEMRANKALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_gift_member, LAYOUT_ITEMROOMGIFTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_magic_gift_member, LAYOUT_ITEMROOMMAGICGIFTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_manager, LAYOUT_ITEMROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_manager_find, LAYOUT_ITEMROOMMANAGERFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_manager_user, LAYOUT_ITEMROOMMANAGERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_send_msg, LAYOUT_ITEMROOMSENDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_svg, LAYOUT_ITEMROOMSVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_theme, LAYOUT_ITEMROOMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_list, LAYOUT_ITEMSYSTEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_list_bottom, LAYOUT_ITEMSYSTEMLISTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_3, LAYOUT_ITEMTOPUP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_union_gift, LAYOUT_ITEMUNIONGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_gift_wall, LAYOUT_ITEMUSERGIFTWALL);
    // The puts here must stay in step with the entries of InnerLayoutIdLookup: a layout present
    // only there would get an id from getLayoutId yet null from getDataBinder, and a layout
    // present only here would bind but never be found by its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list2, LAYOUT_ITEMUSERLIST2);
  }

  /**
   * Builds the binding for a single root view. The result comes in three ways: null when layoutId
   * is not one of the 60 layouts here, a new binding object when it is and the tag matches, and an
   * exception otherwise. Example: R.layout.dialog_test gives local number 19, case
   * LAYOUT_DIALOGTEST runs, and a tag of "layout/dialog_test_0" returns a new
   * DialogTestBindingImpl, while a tag of "layout/dialog_version_0" throws
   * IllegalArgumentException naming dialog_test and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block reads back as 0, which is why the check below is greater
    // than zero and no separate containment test is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside this table
      // never reach the tag checks and simply get null. The view itself must be non-null; calling
      // getTag on a null reference throws NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a tag that is present but wrong
        // throws IllegalArgumentException below. Both are unchecked, and catching RuntimeException
        // catches both, since IllegalArgumentException extends it.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through into the next, and there is no
      // default because the lookup table only yields the constants 1 to 60, each of which has a
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAUDIOEXPAND: {
          // The string literal sits on the left of equals, so a tag that is not a String simply
          // compares as false and leads to the exception below. The match is exact and
          // case-sensitive: "layout/dialog_audio_expand" without the _0 suffix, or with another
          // suffix, is rejected.
          if ("layout/dialog_audio_expand_0".equals(tag)) {
            // The component argument is passed to the binding as given, with no check here; the
            // view is the same one whose tag was just verified.
            return new DialogAudioExpandBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which uses the tag's toString, so the text shows which layout's tag the
          // view actually carried.
          throw new IllegalArgumentException("The tag for dialog_audio_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOEXPANDPLAZA: {
          if ("layout/dialog_audio_expand_plaza_0".equals(tag)) {
            return new DialogAudioExpandPlazaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_expand_plaza is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOROOMCLOSE: {
          if ("layout/dialog_audio_room_close_0".equals(tag)) {
            return new DialogAudioRoomCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_room_close is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOUSERLIST: {
          if ("layout/dialog_audio_user_list_0".equals(tag)) {
            return new DialogAudioUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOTICONS: {
          if ("layout/dialog_emoticons_0".equals(tag)) {
            return new DialogEmoticonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoticons is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTGROUP: {
          if ("layout/dialog_gift_group_0".equals(tag)) {
            return new DialogGiftGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVENTORYPASSWORD: {
          if ("layout/dialog_inventory_password_0".equals(tag)) {
            return new DialogInventoryPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inventory_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINPROTOCOL: {
          if ("layout/dialog_login_protocol_0".equals(tag)) {
            return new DialogLoginProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICLIST: {
          if ("layout/dialog_music_list_0".equals(tag)) {
            return new DialogMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSICVOLUME: {
          if ("layout/dialog_music_volume_0".equals(tag)) {
            return new DialogMusicVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALAUDIO: {
          if ("layout/dialog_real_audio_0".equals(tag)) {
            return new DialogRealAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALINTEGRAL: {
          if ("layout/dialog_real_integral_0".equals(tag)) {
            return new DialogRealIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDAUDIO: {
          if ("layout/dialog_recommend_audio_0".equals(tag)) {
            return new DialogRecommendAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMGIFTGROUP: {
          if ("layout/dialog_room_gift_group_0".equals(tag)) {
            return new DialogRoomGiftGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_gift_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMGIFTNUMBER: {
          if ("layout/dialog_room_gift_number_0".equals(tag)) {
            return new DialogRoomGiftNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_gift_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMMESSAGE: {
          if ("layout/dialog_room_message_0".equals(tag)) {
            return new DialogRoomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMPASSWORD: {
          if ("layout/dialog_room_password_0".equals(tag)) {
            return new DialogRoomPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTMAINPROTOCOL: {
          if ("layout/dialog_start_main_protocol_0".equals(tag)) {
            return new DialogStartMainProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_main_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEST: {
          if ("layout/dialog_test_0".equals(tag)) {
            return new DialogTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSION: {
          if ("layout/dialog_version_0".equals(tag)) {
            return new DialogVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBGAME: {
          if ("layout/dialog_web_game_0".equals(tag)) {
            return new DialogWebGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBSHOW: {
          if ("layout/dialog_web_show_0".equals(tag)) {
            return new DialogWebShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_show is invalid. Received: " + tag);
        }
        // From here on the cases cover the item layouts; the checks have the same form as the
        // dialog cases, so every item view's root tag must follow the same layout/<name>_0
        // pattern.
        case  LAYOUT_ITEMAUDIOROOMBANNER: {
          if ("layout/item_audio_room_banner_0".equals(tag)) {
            return new ItemAudioRoomBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMBANNERITEM: {
          if ("layout/item_audio_room_banner_item_0".equals(tag)) {
            return new ItemAudioRoomBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMCHATROOM: {
          if ("layout/item_audio_room_chatroom_0".equals(tag)) {
            return new ItemAudioRoomChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMCHATROOMEMPTY: {
          if ("layout/item_audio_room_chatroom_empty_0".equals(tag)) {
            return new ItemAudioRoomChatroomEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_chatroom_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMCHATROOMITEM: {
          if ("layout/item_audio_room_chatroom_item_0".equals(tag)) {
            return new ItemAudioRoomChatroomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_chatroom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMCHATROOMTITLE: {
          if ("layout/item_audio_room_chatroom_title_0".equals(tag)) {
            return new ItemAudioRoomChatroomTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_chatroom_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMTAGITEM: {
          if ("layout/item_audio_room_tag_item_0".equals(tag)) {
            return new ItemAudioRoomTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOROOMTAGLIST: {
          if ("layout/item_audio_room_tag_list_0".equals(tag)) {
            return new ItemAudioRoomTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_room_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATARFRAME: {
          if ("layout/item_avatar_frame_0".equals(tag)) {
            return new ItemAvatarFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARMLIST: {
          if ("layout/item_charm_list_0".equals(tag)) {
            return new ItemCharmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSUMERLIST: {
          if ("layout/item_consumer_list_0".equals(tag)) {
            return new ItemConsumerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consumer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEAUDIOROOMTAG: {
          if ("layout/item_create_audio_room_tag_0".equals(tag)) {
            return new ItemCreateAudioRoomTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_audio_room_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGEMOTICON: {
          if ("layout/item_dialog_emoticon_0".equals(tag)) {
            return new ItemDialogEmoticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTEXPAND: {
          if ("layout/item_fragment_expand_0".equals(tag)) {
            return new ItemFragmentExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEEXPAND: {
          if ("layout/item_home_expand_0".equals(tag)) {
            return new ItemHomeExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEEXPANDITEM: {
          if ("layout/item_home_expand_item_0".equals(tag)) {
            return new ItemHomeExpandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_expand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEEXPANDTITLE: {
          if ("layout/item_home_expand_title_0".equals(tag)) {
            return new ItemHomeExpandTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_expand_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRALEXCHANGE: {
          if ("layout/item_integral_exchange_0".equals(tag)) {
            return new ItemIntegralExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_integral_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINIDHISTORY: {
          if ("layout/item_login_id_history_0".equals(tag)) {
            return new ItemLoginIdHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_id_history is invalid. Received: " + tag);
        }
        // The resource name, the tag literal and the binding class all use the spelling "accound"
        // as it stands. Changing the tag literal alone would make this check fail at runtime,
        // while renaming the resource alone would break compilation of the R.layout reference.
        case  LAYOUT_ITEMLOGINSUBACCOUND: {
          if ("layout/item_login_sub_accound_0".equals(tag)) {
            return new ItemLoginSubAccoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_sub_accound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICHOT: {
          if ("layout/item_music_hot_0".equals(tag)) {
            return new ItemMusicHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICME: {
          if ("layout/item_music_me_0".equals(tag)) {
            return new ItemMusicMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOALBUM: {
          if ("layout/item_photo_album_0".equals(tag)) {
            return new ItemPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKALL: {
          if ("layout/item_rank_all_0".equals(tag)) {
            return new ItemRankAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMGIFTMEMBER: {
          if ("layout/item_room_gift_member_0".equals(tag)) {
            return new ItemRoomGiftMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_gift_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMAGICGIFTMEMBER: {
          if ("layout/item_room_magic_gift_member_0".equals(tag)) {
            return new ItemRoomMagicGiftMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_magic_gift_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMANAGER: {
          if ("layout/item_room_manager_0".equals(tag)) {
            return new ItemRoomManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMANAGERFIND: {
          if ("layout/item_room_manager_find_0".equals(tag)) {
            return new ItemRoomManagerFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_manager_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMANAGERUSER: {
          if ("layout/item_room_manager_user_0".equals(tag)) {
            return new ItemRoomManagerUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_manager_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSENDMSG: {
          if ("layout/item_room_send_msg_0".equals(tag)) {
            return new ItemRoomSendMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_send_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMSVG: {
          if ("layout/item_room_svg_0".equals(tag)) {
            return new ItemRoomSvgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_svg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMTHEME: {
          if ("layout/item_room_theme_0".equals(tag)) {
            return new ItemRoomThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMLIST: {
          if ("layout/item_system_list_0".equals(tag)) {
            return new ItemSystemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMLISTBOTTOM: {
          if ("layout/item_system_list_bottom_0".equals(tag)) {
            return new ItemSystemListBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_list_bottom is invalid. Received: " + tag);
        }
        // For item_top_up_3 the _0 suffix is added after the name's own trailing 3, giving
        // "layout/item_top_up_3_0"; a tag of "layout/item_top_up_3" on its own would not match and
        // would throw.
        case  LAYOUT_ITEMTOPUP3: {
          if ("layout/item_top_up_3_0".equals(tag)) {
            return new ItemTopUp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_up_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIONGIFT: {
          if ("layout/item_union_gift_0".equals(tag)) {
            return new ItemUnionGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_union_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERGIFTWALL: {
          if ("layout/item_user_gift_wall_0".equals(tag)) {
            return new ItemUserGiftWallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_gift_wall is invalid. Received: " + tag);
        }
        // Last case, local number 60. Each case compares only against its own literal, so
        // "layout/item_user_list2_0" is accepted here but would throw if the view reached case 59
        // through a wrong layoutId.
        case  LAYOUT_ITEMUSERLIST2: {
          if ("layout/item_user_list2_0".equals(tag)) {
            return new ItemUserList2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, that is when layoutId is not one of the layouts
    // listed here, because every case above returns or throws. The null tells the caller this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Handles layouts whose root is several views. A null or empty array returns null before any
   * lookup, which keeps views[0] below in range. For a layout known here the first view must carry
   * a tag, or a RuntimeException is thrown; past that check every path returns null, so this
   * overload never builds a binding and all 60 layouts are bound only through the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views are not inspected, and a null
      // element at index 0 would throw from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view does carry a tag, so
    // the result alone does not tell these two cases apart.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id, the reverse of the tag check in
   * getDataBinder. A null tag and a tag not in the table both give 0, so 0 means "no layout" to
   * callers. Example: "layout/item_rank_all_0" yields R.layout.item_rank_all, while
   * "layout/item_rank_all" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched also means a null tag does not trigger
    // InnerLayoutIdLookup's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer
    // and fills all 60 entries; later calls reuse the filled map. The value comes back boxed and
    // is null when the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch; calling intValue on a null result would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns the name of a local binding-variable id from InnerBrLookup. Only id 0 has a name,
   * "_all"; SparseArray.get returns null for any other id, and that null is passed back unchanged
   * rather than raising an error.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call holding one new base adapters mapper, and the capacity of 1
   * matches that single entry. Each caller gets its own ArrayList, so changing it has no effect on
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one,
    // and importing it would clash with the declaring class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialized on the first access to sKeys rather than when the outer class is initialized, so
   * the table is built only if that method is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; no other id is registered, so every nonzero id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-string-to-resource-id table read by getLayoutId, built lazily on first access in the same
   * way as InnerBrLookup. Its keys are the same literals the cases of getDataBinder compare
   * against, so a tag found here belongs to a layout whose case accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 60 is an initial capacity, not a limit; the map grows as needed, so entries beyond that
     * count would still be stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Keys are exact tag strings and values the R.layout ids, written with the fully qualified R
      // of this package. A duplicate key would overwrite the earlier value and leave the first
      // layout unreachable by its tag.
      sKeys.put("layout/dialog_audio_expand_0", com.cn.obbedex.R.layout.dialog_audio_expand);
      sKeys.put("layout/dialog_audio_expand_plaza_0", com.cn.obbedex.R.layout.dialog_audio_expand_plaza);
      sKeys.put("layout/dialog_audio_room_close_0", com.cn.obbedex.R.layout.dialog_audio_room_close);
      sKeys.put("layout/dialog_audio_user_list_0", com.cn.obbedex.R.layout.dialog_audio_user_list);
      sKeys.put("layout/dialog_emoticons_0", com.cn.obbedex.R.layout.dialog_emoticons);
      sKeys.put("layout/dialog_gift_group_0", com.cn.obbedex.R.layout.dialog_gift_group);
      sKeys.put("layout/dialog_inventory_password_0", com.cn.obbedex.R.layout.dialog_inventory_password);
      sKeys.put("layout/dialog_login_protocol_0", com.cn.obbedex.R.layout.dialog_login_protocol);
      sKeys.put("layout/dialog_music_list_0", com.cn.obbedex.R.layout.dialog_music_list);
      sKeys.put("layout/dialog_music_volume_0", com.cn.obbedex.R.layout.dialog_music_volume);
      sKeys.put("layout/dialog_real_audio_0", com.cn.obbedex.R.layout.dialog_real_audio);
      sKeys.put("layout/dialog_real_integral_0", com.cn.obbedex.R.layout.dialog_real_integral);
      sKeys.put("layout/dialog_recommend_audio_0", com.cn.obbedex.R.layout.dialog_recommend_audio);
      sKeys.put("layout/dialog_room_gift_group_0", com.cn.obbedex.R.layout.dialog_room_gift_group);
      sKeys.put("layout/dialog_room_gift_number_0", com.cn.obbedex.R.layout.dialog_room_gift_number);
      sKeys.put("layout/dialog_room_message_0", com.cn.obbedex.R.layout.dialog_room_message);
      sKeys.put("layout/dialog_room_password_0", com.cn.obbedex.R.layout.dialog_room_password);
      sKeys.put("layout/dialog_start_main_protocol_0", com.cn.obbedex.R.layout.dialog_start_main_protocol);
      sKeys.put("layout/dialog_test_0", com.cn.obbedex.R.layout.dialog_test);
      sKeys.put("layout/dialog_version_0", com.cn.obbedex.R.layout.dialog_version);
      sKeys.put("layout/dialog_web_game_0", com.cn.obbedex.R.layout.dialog_web_game);
      sKeys.put("layout/dialog_web_show_0", com.cn.obbedex.R.layout.dialog_web_show);
      sKeys.put("layout/item_audio_room_banner_0", com.cn.obbedex.R.layout.item_audio_room_banner);
      sKeys.put("layout/item_audio_room_banner_item_0", com.cn.obbedex.R.layout.item_audio_room_banner_item);
      sKeys.put("layout/item_audio_room_chatroom_0", com.cn.obbedex.R.layout.item_audio_room_chatroom);
      sKeys.put("layout/item_audio_room_chatroom_empty_0", com.cn.obbedex.R.layout.item_audio_room_chatroom_empty);
      sKeys.put("layout/item_audio_room_chatroom_item_0", com.cn.obbedex.R.layout.item_audio_room_chatroom_item);
      sKeys.put("layout/item_audio_room_chatroom_title_0", com.cn.obbedex.R.layout.item_audio_room_chatroom_title);
      sKeys.put("layout/item_audio_room_tag_item_0", com.cn.obbedex.R.layout.item_audio_room_tag_item);
      sKeys.put("layout/item_audio_room_tag_list_0", com.cn.obbedex.R.layout.item_audio_room_tag_list);
      sKeys.put("layout/item_avatar_frame_0", com.cn.obbedex.R.layout.item_avatar_frame);
      sKeys.put("layout/item_charm_list_0", com.cn.obbedex.R.layout.item_charm_list);
      sKeys.put("layout/item_consumer_list_0", com.cn.obbedex.R.layout.item_consumer_list);
      sKeys.put("layout/item_create_audio_room_tag_0", com.cn.obbedex.R.layout.item_create_audio_room_tag);
      sKeys.put("layout/item_dialog_emoticon_0", com.cn.obbedex.R.layout.item_dialog_emoticon);
      sKeys.put("layout/item_fragment_expand_0", com.cn.obbedex.R.layout.item_fragment_expand);
      sKeys.put("layout/item_home_expand_0", com.cn.obbedex.R.layout.item_home_expand);
      sKeys.put("layout/item_home_expand_item_0", com.cn.obbedex.R.layout.item_home_expand_item);
      sKeys.put("layout/item_home_expand_title_0", com.cn.obbedex.R.layout.item_home_expand_title);
      sKeys.put("layout/item_integral_exchange_0", com.cn.obbedex.R.layout.item_integral_exchange);
      sKeys.put("layout/item_login_id_history_0", com.cn.obbedex.R.layout.item_login_id_history);
      sKeys.put("layout/item_login_sub_accound_0", com.cn.obbedex.R.layout.item_login_sub_accound);
      sKeys.put("layout/item_music_hot_0", com.cn.obbedex.R.layout.item_music_hot);
      sKeys.put("layout/item_music_me_0", com.cn.obbedex.R.layout.item_music_me);
      sKeys.put("layout/item_photo_album_0", com.cn.obbedex.R.layout.item_photo_album);
      sKeys.put("layout/item_rank_all_0", com.cn.obbedex.R.layout.item_rank_all);
      sKeys.put("layout/item_room_gift_member_0", com.cn.obbedex.R.layout.item_room_gift_member);
      sKeys.put("layout/item_room_magic_gift_member_0", com.cn.obbedex.R.layout.item_room_magic_gift_member);
      sKeys.put("layout/item_room_manager_0", com.cn.obbedex.R.layout.item_room_manager);
      sKeys.put("layout/item_room_manager_find_0", com.cn.obbedex.R.layout.item_room_manager_find);
      sKeys.put("layout/item_room_manager_user_0", com.cn.obbedex.R.layout.item_room_manager_user);
      sKeys.put("layout/item_room_send_msg_0", com.cn.obbedex.R.layout.item_room_send_msg);
      sKeys.put("layout/item_room_svg_0", com.cn.obbedex.R.layout.item_room_svg);
      sKeys.put("layout/item_room_theme_0", com.cn.obbedex.R.layout.item_room_theme);
      sKeys.put("layout/item_system_list_0", com.cn.obbedex.R.layout.item_system_list);
      sKeys.put("layout/item_system_list_bottom_0", com.cn.obbedex.R.layout.item_system_list_bottom);
      sKeys.put("layout/item_top_up_3_0", com.cn.obbedex.R.layout.item_top_up_3);
      sKeys.put("layout/item_union_gift_0", com.cn.obbedex.R.layout.item_union_gift);
      sKeys.put("layout/item_user_gift_wall_0", com.cn.obbedex.R.layout.item_user_gift_wall);
      // The last entry mirrors the last case in getDataBinder. Entries here and cases there must
      // match one to one; otherwise getLayoutId could return an id whose view then throws or comes
      // back null when bound.
      sKeys.put("layout/item_user_list2_0", com.cn.obbedex.R.layout.item_user_list2);
    }
  }
}
