/*
 * Keeps the app's login session, profile, enterprise registration details and a few app-wide flags
 * in one private SharedPreferences file, behind a single shared instance. Callers first create
 * that instance with init or getInstance(Context); the no-argument getInstance only returns what
 * was created earlier. Typed setters and getters pair fixed key constants with a small generic
 * layer of string, boolean, int and long access. Whole values can also be stored, either as
 * Java-serialized objects encoded as Base64 text or as Gson JSON arrays. After login, saveUserInfo
 * or saveEnterpriseInfo copies a LoginBean.DataBean into the keys, and clearPref wipes them while
 * keeping three device-level values.
 */
package com.quanolia.app.quanolia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanolia.app.quanolia.activity.bean.LoginBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 统一管理SharedPreferences
 */
public class PreferenceUtils {
    /**
     * Name of the preferences file that holds every key in this class; changing it leaves values
     * saved under the old name unreachable.
     */
    private final String PREF_NAME = "hmf_social_life";
    /**
     * Shared instance; it stays null until init or getInstance(Context) runs.
     */
    private static PreferenceUtils preferenceUtils;
    /**
     * Handle opened once in the constructor and used by every read and write below.
     */
    private SharedPreferences sp;

    //Key常量

    //是否为登陆状态
    private static final String IS_LOGIN = "is_login";
    //token
    private static final String TOKEN = "token";
    //用户ID
    private static final String USER_ID = "user_id";
    //物业电话
    private static final String MASTER_PHONE = "master_phone";
    //User_NAME
    private static final String USER_NAME = "name";
    //HISTORY
    private static final String HISTORY = "history";
    //头像地址
    private static final String AVATAR_URL = "avatar_url";
    //邮箱
    private static final String EMAIL = "email";
    //性别
    private static final String SEX = "sex";
    //出生日期
    private static final String BIRTHDAY = "birthday";
    //省
    private static final String PROVINCE = "province";
    //市
    private static final String CITY = "city";
    //区/县
    private static final String AREA = "area";
    //具体地址
    private static final String ADDRESS = "address";
    /**
     * Keys for enterprise accounts; saveEnterpriseInfo fills them and saveUserInfo leaves them as
     * they were.
     */
    private static final String INFORMATION = "information";
    private static final String LINK_MAN = "linkMan";
    private static final String LINK_MOBILE = "linkMobile";
    private static final String UNIT_NAME = "unitName";
    //法人身份证正面
    private static final String FM_PIC = "fmPic";
    //法人身份证反面
    private static final String ZM_PIC = "zmPic";
    //法人委托书
    private static final String QYMT_PIC = "qymtpic";
    //法人
    private static final String LEGAL_PERSON = "legalPerson";
    //法人身份证号码
    private static final String LEGAL_IDCARD = "legalIdCard";
    //是否有法人负责人授权书
    private static final String STATUS_FZR = "statusFzr";
    //联系人与法人是否为同一人
    private static final String UNIT_FR = "unitfr";
    //营业执照
    private static final String BUSINESS_LICENSE = "businessLicense";
    //信用代码
    private static final String CREDIT_CODE = "creditCode";
    //用户身份证号
    private static final String ID_CARD = "id_card";
    //用户身份证正面
    private static final String ID_CARD_FONT_PIC = "idCardFontPic";
    //用户身份证背面
    private static final String ID_CARD_BACK_PIC = "idCardBackPic";
    //用户学生证正面
    private static final String STUDENT_CARD_FONT_PIC = "studentCardFontPic";
    //用户学生证背面
    private static final String STUDENT_CARD_BACK_PIC = "studentCardBackPic";
    //用户状态
    private static final String USER_AUTH_STATUS = "userAuthStatus";
    //角色
    private static final String ROLE_NAME = "role_name";
    //用户协议
    private static final String IS_AGREEMENT = "agreement";
    //融云sToken
    private static final String RONG_CLOUD_TOKEN = "rong_cloud_token";
    //融云id
    private static final String RONG_CLOUD_ID = "rong_cloud_id";
    //环信id
    private static final String CHAT_ID = "chatId";
    //环信密码
    private static final String CHAT_PASSWORD = "chatPassword";
    private static final String LOCATION_CITY = "locationCity";

    /*****************************************************************************/
    //是否是首次启动APP
    private static final String IS_FIRST_BOOT = "is_first_boot";

    /**
     * These instance fields are separate from the stored PROVINCE, CITY and AREA keys;
     * getProvince, getCity and getArea read the stored values, not these fields.
     */
    private String province;
    private String city;
    private String area;


    /**
     * Replaces any existing instance unconditionally, so a second call opens the preferences again
     * from the new context; values already on disk stay because the file name is the same.
     */
    public static void init(Context ctx) {
        preferenceUtils = new PreferenceUtils(ctx);
    }

    /**
     * Creates the instance on first use; after that the context argument is ignored and the
     * existing instance is returned.
     */
    public synchronized static PreferenceUtils getInstance(Context ctx) {
        if (preferenceUtils == null) {
            preferenceUtils = new PreferenceUtils(ctx);
        }
        return preferenceUtils;
    }

    /**
     * Returns null when neither init nor getInstance(Context) has run yet, so callers depend on
     * one of them having been called first.
     */
    public synchronized static PreferenceUtils getInstance() {
        return preferenceUtils;
    }

    private PreferenceUtils(Context context) {
        // MODE_PRIVATE limits the file to this app.
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getString already sees the new value; a null value removes the key, as
        // SharedPreferences treats a null string.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Missing keys read as an empty string rather than null, so callers of every string getter
        // test for empty, not null.
        return sp.getString(key, "");
    }


    /**
     * Booleans that were never set read as false through getBoolean(key).
     */
    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        //默认值为false
        return sp.getBoolean(key, false);
    }

    /**
     * Variant for flags whose unset state must mean true, as isFirstBoot uses.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public String getIdCard() {
        return getString(ID_CARD);
    }

    public void setIdCard(String idCard) {
        setString(ID_CARD, idCard);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // Unset ints read as 0, so getUserAuthStatus and getStatusFzr return 0 both before any
        // save and after clearPref.
        return sp.getInt(key, 0);
    }

    /**
     * Kept private; only the user id is stored as a long, through setUserId and getUserId.
     */
    private void setLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    private long getLong(String key) {
        return sp.getLong(key, 0);
    }

    /**
     * 保存对象
     *
     * @param key
     * @param list
     * @param <T>
     */
    public <T> boolean setObject(String key, T list) {
        // The value goes through Java serialization, so it and everything it references must
        // implement Serializable; otherwise writeObject throws NotSerializableException, an
        // IOException, and the method returns false with nothing stored.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(list); // 将对象放到OutputStream中
            byte[] bytes = baos.toByteArray();
            // Base64 turns the binary stream into text that putString can hold; Base64.DEFAULT
            // inserts line breaks, which the matching Base64.decode in getObject accepts.
            String strList = new String(Base64.encode(bytes, Base64.DEFAULT)); // 将对象转换成byte数组，并将其进行base64编码
            setString(key, strList);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取对象
     *
     * @param key
     * @param <T>
     * @return
     */
    @SuppressWarnings("all")
    public <T> T getObject(String key) {
        // Reverses setObject: it reads the Base64 text, decodes it and deserializes it.
        String objString = getString(key);

        byte[] buffer = Base64.decode(objString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
        ObjectInputStream objectInputStream;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast is unchecked, so a stored value of another type fails with
            // ClassCastException only where the caller assigns the result.
            return (T) objectInputStream.readObject();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
        // Reached when the text is not a readable serialized object or its class cannot be loaded;
        // callers must handle null.
        return null;
    }

    public <T> void setDataList(String key, List<T> datalist) {
        if (null == datalist || datalist.size() < 0) {
            return;
        }

        // Gson turns the whole list into one JSON array string stored under the key.
        Gson gson = new Gson();

        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, strJson);
        // Unlike the other setters this uses commit, which writes to disk synchronously before
        // returning.
        editor.commit();

    }

    public <T> List<T> getDataList(String key, Class<T> cls) {
        List<T> datalist = new ArrayList<T>();
        // Uses a null default so an absent key can be told apart, and then returns an empty,
        // modifiable list instead of null.
        String strJson = sp.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // 转为json数组
        JsonArray array = new JsonParser().parse(strJson).getAsJsonArray();

        // Each element is converted with the given class because the list's element type is erased
        // at runtime; a stored value that is not a JSON array makes getAsJsonArray throw
        // IllegalStateException.
        for (JsonElement elem : array) {

            datalist.add(gson.fromJson(elem, cls));
        }
        return datalist;
    }

    /**
     * 清除所有设置
     */
    public void clearPref() {
        // The three values are read before the clear because clear removes every key. They are
        // then written back, so after clearPref only the master phone, the agreement flag and the
        // first-boot flag survive, and every other getter returns its default.
        String masterPhone = getMasterPhone();
        boolean isAgreement = getIsAgreement();
        boolean isFirstBoot = isFirstBoot();
        // apply queues the clear first; the three setters below also use apply and take effect
        // after it, so the restored values are not wiped.
        sp.edit().clear().apply();
        setMasterPhone(masterPhone);
        setIsAgreement(isAgreement);
        setFirstBoot(isFirstBoot);
    }

    /**
     * 设置token
     *
     * @param token token
     */
    public void setToken(String token) {
        setString(TOKEN, token);
    }

    /**
     * 获取token
     *
     * @return token
     */
    public String getToken() {
        // Returns an empty string when no token is saved, since getString defaults to "".
        return getString(TOKEN);
    }

    /**
     * 设置环信id
     *
     * @param chatId chatId
     */
    public void setChatId(String chatId) {
        setString(CHAT_ID, chatId);
    }

    /**
     * 获取环信id
     *
     * @return chatId
     */
    public String getChatId() {
        return getString(CHAT_ID);
    }

    /**
     * 设置环信密码
     *
     * @param chatPassword chatPassword
     */
    public void setChatPassword(String chatPassword) {
        setString(CHAT_PASSWORD, chatPassword);
    }

    /**
     * 获取环信密码
     *
     * @return chatPassword
     */
    public String getChatPassword() {
        return getString(CHAT_PASSWORD);
    }

    /**
     * 设置当前定位城市
     *
     * @param locationCity locationCity
     */
    public void setLocationCity(String locationCity) {
        setString(LOCATION_CITY, locationCity);
    }

    /**
     * 获取定位城市
     *
     * @return locationCity
     */
    public String getLocationCity() {
        return getString(LOCATION_CITY);
    }

    /**
     * 是否第一次开机
     *
     * @return
     */
    public boolean isFirstBoot() {
        //默认为是第一次启动，默认值为true
        return getBoolean(IS_FIRST_BOOT, true);
    }

    /**
     * 设置第一次开机
     */
    public void setFirstBoot(boolean isFirstBoot) {
        setBoolean(IS_FIRST_BOOT, isFirstBoot);
    }

    /**
     * 获取登录用户User_ID
     *
     * @return
     */
    public long getUserId() {
        // Stored as a long; reads 0 when no user has been saved.
        return getLong(USER_ID);
    }

    public void setUserId(long userId) {
        setLong(USER_ID, userId);
    }

    /**
     * 获取物业电话
     *
     * @return
     */
    public String getMasterPhone() {
        return getString(MASTER_PHONE);
    }

    /**
     * 保存物业电话
     *
     * @param masterPhone
     */
    public void setMasterPhone(String masterPhone) {
        setString(MASTER_PHONE, masterPhone);
    }

    /**
     * 保存个人用户昵称
     */
    public void setUserName(String userName) {
        setString(USER_NAME, userName);
    }

    /**
     * 获取个人用户昵称
     */
    public String getUserName() {
        return getString(USER_NAME);
    }

    /**
     * 保存历史搜索参数
     */
    public void setHistory(String history) {
        setString(HISTORY, history);
    }

    /**
     * 获取历史搜索参数
     */
    public String getHistory() {
        return getString(HISTORY);
    }

    /**
     * 保存用户头像地址
     */
    public void setAvatarUrl(String avatarUrl) {
        setString(AVATAR_URL, avatarUrl);
    }

    /**
     * 获取用户头像地址
     */
    public String getAvatarUrl() {
        return getString(AVATAR_URL);
    }

    /**
     * 保存用户邮箱
     */
    public void setEmail(String email) {
        setString(EMAIL, email);
    }

    /**
     * 获取用户邮箱
     */
    public String getEmail() {
        return getString(EMAIL);
    }

    /**
     * 保存用户性别
     */
    public void setSex(String Sex) {
        setString(SEX, Sex);
    }

    /**
     * 获取用户性别
     */
    public String getSex() {
        return getString(SEX);
    }

    /**
     * 保存用户出生日期
     */
    public void setBirthday(String birthday) {
        setString(BIRTHDAY, birthday);
    }

    /**
     * 获取用户出生日期
     */
    public String getBirthday() {
        return getString(BIRTHDAY);
    }

    /**
     * 保存用户身份证正面
     */
    public void setIdCardFontPic(String idCardFontPic) {
        setString(ID_CARD_FONT_PIC, idCardFontPic);
    }

    /**
     * 获取用户身份证正面
     */
    public String getIdCardFontPic() {
        return getString(ID_CARD_FONT_PIC);
    }

    /**
     * 保存用户身份证背面
     */
    public void setIdCardBackPic(String idCardBackPic) {
        setString(ID_CARD_BACK_PIC, idCardBackPic);
    }

    /**
     * 获取用户身份证背面
     */
    public String getIdCardBackPic() {
        return getString(ID_CARD_BACK_PIC);
    }

    /**
     * 保存用户学生证正面
     */
    public void setStudentCardFontPic(String studentCardFontPic) {
        setString(STUDENT_CARD_FONT_PIC, studentCardFontPic);
    }

    /**
     * 获取用户学生证正面
     */
    public String getStudentCardFontPic() {
        return getString(STUDENT_CARD_FONT_PIC);
    }

    /**
     * 保存用户学生证背面
     */
    public void setStudentCardBackPic(String studentCardBackPic) {
        setString(STUDENT_CARD_BACK_PIC, studentCardBackPic);
    }

    /**
     * 获取用户学生证背面
     */
    public String getStudentCardBackPic() {
        return getString(STUDENT_CARD_BACK_PIC);
    }

    /**
     * 保存用户状态
     */
    public void setUserAuthStatus(int userAuthStatus) {
        setInt(USER_AUTH_STATUS, userAuthStatus);
    }

    /**
     * 获取用户状态
     */
    public int getUserAuthStatus() {
        return getInt(USER_AUTH_STATUS);
    }


    /**
     * 保存角色
     *
     * @param roleName
     */
    public void setRoleName(String roleName) {
        setString(ROLE_NAME, roleName);
    }

    /**
     * 获取角色
     *
     * @return
     */
    public String getRoleName() {
        return getString(ROLE_NAME);
    }

    /**
     * 保存登录状态
     */
    public void setIsLogin(boolean isLogin) {
        setBoolean(IS_LOGIN, isLogin);
    }

    /**
     * 获取登录状态
     */
    public boolean getIsLogin() {
        // Defaults to false, so a fresh install or a cleared store reports logged out.
        return getBoolean(IS_LOGIN);
    }

    /**
     * 保存用户协议
     */
    public void setIsAgreement(boolean isAgreement) {
        setBoolean(IS_AGREEMENT, isAgreement);
    }

    /**
     * 获取用户协议
     */
    public boolean getIsAgreement() {
        // Defaults to false until setIsAgreement(true) is called; clearPref keeps this value.
        return getBoolean(IS_AGREEMENT);
    }

    /**
     * 获取融云sToken
     */
    public String getRongCloudToken() {
        return getString(RONG_CLOUD_TOKEN);
    }

    /**
     * 保存融云sToken
     */
    public void setRongCloudToken(String sToken) {
        setString(RONG_CLOUD_TOKEN, sToken);
    }

    ///***************************企业**************************************//
    public String getInformation() {
        return getString(INFORMATION);
    }

    public void setInformation(String information) {
        setString(INFORMATION, information);
    }

    public String getLinkMan() {
        return getString(LINK_MAN);
    }

    public void setLinkMan(String linkMan) {
        setString(LINK_MAN, linkMan);
    }

    public String getLinkMobile() {
        return getString(LINK_MOBILE);
    }

    public void setLinkMobile(String linkMobile) {
        setString(LINK_MOBILE, linkMobile);
    }

    public String getUnitName() {
        return getString(UNIT_NAME);
    }

    public void setUnitName(String unitName) {
        setString(UNIT_NAME, unitName);
    }

    /**
     * 获取法人身份证正面
     */
    public String getFmPic() {
        return getString(FM_PIC);
    }

    /**
     * 保存法人身份证正面
     */
    public void setFmPic(String idCardFrontPic) {
        setString(FM_PIC, idCardFrontPic);
    }

    /**
     * 获取法人身份证反面
     */
    public String getZmPic() {
        return getString(ZM_PIC);
    }

    /**
     * 保存法人身份证反面
     */
    public void setZmPic(String idCardBackPic) {
        setString(ZM_PIC, idCardBackPic);
    }

    public String getLegalPerson() {
        return getString(LEGAL_PERSON);
    }

    public void setLegalPerson(String legalPerson) {
        setString(LEGAL_PERSON, legalPerson);
    }

    public String getLegalIdcard() {
        return getString(LEGAL_IDCARD);
    }

    public void setLegalIdcard(String legalIdcard) {
        setString(LEGAL_IDCARD, legalIdcard);
    }

    /**
     * Unset reads as 0, like every int key.
     */
    public int getStatusFzr() {
        return getInt(STATUS_FZR);
    }

    public void setStatusFzr(int statusFzr) {
        setInt(STATUS_FZR, statusFzr);
    }

    public String getUnitFr() {
        return getString(UNIT_FR);
    }

    public void setUnitFr(String unitFr) {
        setString(UNIT_FR, unitFr);
    }

    public String getBusinessLicense() {
        return getString(BUSINESS_LICENSE);
    }

    public void setBusinessLicense(String businessLicense) {
        setString(BUSINESS_LICENSE, businessLicense);
    }

    public String getQymtPic() {
        return getString(QYMT_PIC);
    }

    public void setQymtPic(String qymtPic) {
        setString(QYMT_PIC, qymtPic);
    }

    /**
     * 保存信用代码
     *
     * @param creditCode
     */
    public void setCreditCode(String creditCode) {
        setString(CREDIT_CODE, creditCode);
    }

    /**
     * 获取信用代码
     *
     * @return
     */
    public String getCreditCode() {
        return getString(CREDIT_CODE);
    }

    /**
     * 保存具体地址
     *
     * @param address
     */
    public void setAddress(String address) {
        setString(ADDRESS, address);
    }

    /**
     * 获取具体地址
     *
     * @return
     */
    public String getAddress() {
        return getString(ADDRESS);
    }

    /**
     * 保存地址
     *
     * @param province
     */
    public void setProvince(String province) {
        setString(PROVINCE, province);
    }

    /**
     * 获取地址
     *
     * @return
     */
    public String getProvince() {
        return getString(PROVINCE);
    }

    /**
     * 保存地址
     *
     * @param city
     */
    public void setCity(String city) {
        setString(CITY, city);
    }

    /**
     * 获取地址
     *
     * @return
     */
    public String getCity() {
        return getString(CITY);
    }

    /**
     * 保存地址
     *
     * @param area
     */
    public void setArea(String area) {
        setString(AREA, area);
    }

    /**
     * 获取地址
     *
     * @return
     */
    public String getArea() {
        return getString(AREA);
    }

    /**
     * 获取融云用户信息
     * @return
     */
    public String getRongCloudId() {
        return getString(RONG_CLOUD_ID);
    }

    /**
     * 设置融云用户信息
     * @param accountId 用户id
     */
    public void setRongCloudId(String accountId) {
        setString(RONG_CLOUD_ID, accountId);
    }
    //************************************************************************//

    /**
     * 保存用户信息
     *
     * @param dataBean
     */
    public void saveUserInfo(LoginBean.DataBean dataBean) {
        // Copies the personal-account fields of the login response through separate setters, each
        // calling apply, so the save is a series of independent writes rather than one atomic
        // edit. Enterprise-only keys keep any earlier values unless clearPref ran first.
        setAvatarUrl(dataBean.getHeadpic());
        setUserName(dataBean.getName());
        setEmail(dataBean.getEmail());
        setUserId(dataBean.getId());
        setToken(dataBean.getToken());
        // userType 1 maps to the role "property"; any other value, including 0, maps to "owner".
        if (dataBean.getUserType() == 1) {
            setRoleName("property");
        } else {
            setRoleName("owner");
        }
        setRongCloudToken(dataBean.getRyToken());
        setBirthday(dataBean.getBirthday());
        setUserAuthStatus(dataBean.getStatus());
        setIdCard(dataBean.getIdCard());
        setSex(dataBean.getSex());
        setIdCardFontPic(dataBean.getCardHeadsPic());
        setIdCardBackPic(dataBean.getCardTailPic());
        setStudentCardFontPic(dataBean.getXsHeadsPic());
        setStudentCardBackPic(dataBean.getXsTailPic());
        setChatId(dataBean.getChatId());
        setChatPassword(dataBean.getChatPassword());
    }

    /**
     * 保存企业信息
     *
     * @param dataBean
     */
    public void saveEnterpriseInfo(LoginBean.DataBean dataBean) {
        // Writes the enterprise fields and the shared session fields (avatar, email, id, token,
        // role, chat credentials). Unlike saveUserInfo it sets no user name, birthday, personal
        // ID-card number or card images.
        setAvatarUrl(dataBean.getHeadpic());
        setEmail(dataBean.getEmail());
        setUserId(dataBean.getId());
        setToken(dataBean.getToken());
        // Same role mapping as in saveUserInfo.
        if (dataBean.getUserType() == 1) {
            setRoleName("property");
        } else {
            setRoleName("owner");
        }
        setRongCloudToken(dataBean.getRyToken());
        setInformation(dataBean.getInformation());
        setLinkMan(dataBean.getLinkMan());
        setLinkMobile(dataBean.getLinkMobile());
        setUnitName(dataBean.getUnitName());
        setFmPic(dataBean.getFmPic());
        setZmPic(dataBean.getZmPic());
        setLegalPerson(dataBean.getLegalPerson());
        setLegalIdcard(dataBean.getLegalIdCard());
        setStatusFzr(dataBean.getStatusFzr());
        setUserAuthStatus(dataBean.getStatus());
        setUnitFr(dataBean.getUnitfr());
        setBusinessLicense(dataBean.getBusinessLicense());
        setQymtPic(dataBean.getQymtpic());
        setCreditCode(dataBean.getCreditCode());
        setAddress(dataBean.getAddress());
        setArea(dataBean.getArea());
        setCity(dataBean.getCity());
        setProvince(dataBean.getProvince());
        setChatId(dataBean.getChatId());
        setChatPassword(dataBean.getChatPassword());
    }
}
