/*
 * The native library "test": AppUtils' native methods. Each one turns a file name and a
 * server id into that server's URL for it, then fetches the text through the HttpUtils it is
 * handed, or shows the image in the drawee view it is handed.
 *
 * The servers' base URLs are build settings (SERVER_1_URL, SERVER_2_URL, from the pom).
 * Server id 2 is the second server; 1, and 0 (used for apps.json), the first.
 */
#include <jni.h>
#include <stdio.h>

#ifndef SERVER_1_URL
#define SERVER_1_URL "http://127.0.0.1:18081"
#endif
#ifndef SERVER_2_URL
#define SERVER_2_URL "http://127.0.0.1:18082"
#endif

/* Full images, thumbnails, own-ad icons and more-apps icons each have their own folder. */
#define DIR_WPS "wps/"
#define DIR_THUMB "thumbs/"
#define DIR_MYADS_ICON "myads/"
#define DIR_MOREAPP_ICON "moreapps/"

static jstring make_url(JNIEnv *env, const char *dir, jstring name, jint server_id)
{
    const char *base = server_id == 2 ? SERVER_2_URL : SERVER_1_URL;
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    if (chars == NULL)
        return NULL;
    char url[2048];
    snprintf(url, sizeof url, "%s/%s%s", base, dir, chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return (*env)->NewStringUTF(env, url);
}

/* HttpUtils.get(url): the body, or null on failure. */
static jstring fetch(JNIEnv *env, jobject utils, jstring url)
{
    if (url == NULL || utils == NULL)
        return NULL;
    jclass cls = (*env)->GetObjectClass(env, utils);
    jmethodID get = (*env)->GetMethodID(env, cls, "get", "(Ljava/lang/String;)Ljava/lang/String;");
    if (get == NULL)
        return NULL;
    return (jstring) (*env)->CallObjectMethod(env, utils, get, url);
}

/* SimpleDraweeView.setImageURI(String): the view loads and shows the image. */
static jstring show(JNIEnv *env, jobject view, jstring url)
{
    if (url == NULL || view == NULL)
        return url;
    jclass cls = (*env)->GetObjectClass(env, view);
    jmethodID set = (*env)->GetMethodID(env, cls, "setImageURI", "(Ljava/lang/String;)V");
    if (set != NULL)
        (*env)->CallVoidMethod(env, view, set, url);
    return url;
}

#define NATIVE(name) JNIEXPORT jstring JNICALL \
    Java_norvaria_sexy_anime_girl_wallpapers_utils_AppUtils_##name

NATIVE(connect)(JNIEnv *env, jobject self, jobject c, jobject utils, jstring url, jint server_id)
{
    return fetch(env, utils, make_url(env, "", url, server_id));
}

NATIVE(getWpsUrl)(JNIEnv *env, jobject self, jobject c, jstring url, jint server_id)
{
    return make_url(env, DIR_WPS, url, server_id);
}

NATIVE(connectWps)(JNIEnv *env, jobject self, jobject c, jobject view, jstring url, jint server_id)
{
    return show(env, view, make_url(env, DIR_WPS, url, server_id));
}

NATIVE(connectThumb)(JNIEnv *env, jobject self, jobject c, jobject view, jstring url, jint server_id)
{
    return show(env, view, make_url(env, DIR_THUMB, url, server_id));
}

NATIVE(connectMyAdsIcon)(JNIEnv *env, jobject self, jobject c, jobject view, jstring url, jint server_id)
{
    return show(env, view, make_url(env, DIR_MYADS_ICON, url, server_id));
}

NATIVE(connectMoreAppJson)(JNIEnv *env, jobject self, jobject c, jobject utils, jstring url, jint server_id)
{
    return fetch(env, utils, make_url(env, "", url, server_id));
}

NATIVE(connectMoreAppIcon)(JNIEnv *env, jobject self, jobject c, jobject view, jstring url, jint server_id)
{
    return show(env, view, make_url(env, DIR_MOREAPP_ICON, url, server_id));
}
