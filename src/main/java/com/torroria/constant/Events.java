/*
 * Declares string constants, implicitly public static final, for code to share as event keys.
 */
package com.torroria.constant;

public interface Events {
    String J_PUSH_OPEN_SOURCE_DETAILS_PAGE = "jpush_open_source_details_page";
    String J_MESSAGE_PICTURE_SELECT = "j_message_picture_select";
    String J_MESSAGE_VIDEO_SELECT = "j_message_video_select";
    String ADD_KNOW_SOUCCESS = "ADD_KNOW_SOUCCESS";
}
