// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType): media kinds and their mime
// types.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** 1 for images, 2 for video, 3 for audio, from a mime type such as "image/jpeg" */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return 1;
        if (pictureType.startsWith("video")) return 2;
        if (pictureType.startsWith("audio")) return 3;
        return 1;
    }

    public static String mimeOf(int chooseMode) {
        switch (chooseMode) {
            case 2:
                return "video/mp4";
            case 3:
                return "audio/mpeg";
            default:
                return "image/jpeg";
        }
    }
}
