/*
 * Gives the app a read-only city list from a SQLite file bundled in assets. copyDBFile must run
 * before either query, because the queries open the file at the database path and never copy it
 * themselves. Each query opens the database, reads name and pinyin into City objects, then closes
 * the cursor and the database, so no connection stays open between calls.
 */
package com.quanolia.app.quanolia.owner.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quanolia.app.quanolia.owner.bean.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地城市库：把 assets 里的 china_cities.db 拷到应用数据库目录，再从 city 表查城市。
 */
public class DBManager {
    private static final String DB_NAME = "china_cities.db";
    private static final String TABLE_NAME = "city";
    private Context mContext;
    private String mDBPath;

    public DBManager(Context context) {
        this.mContext = context;
        // getDatabasePath gives a path in the app's private databases directory; the file does not
        // have to exist yet.
        this.mDBPath = context.getDatabasePath(DB_NAME).getPath();
    }

    /**
     * 数据库文件不存在时才拷贝。
     */
    public void copyDBFile() {
        File dbFile = new File(mDBPath);
        // A file that is already there is kept, so a newer bundled asset does not replace a copy
        // made earlier.
        if (dbFile.exists()) {
            return;
        }
        // On first run the databases directory may not exist; mkdirs creates it so
        // FileOutputStream can create the file.
        dbFile.getParentFile().mkdirs();
        try (InputStream is = mContext.getAssets().open(DB_NAME);
             OutputStream os = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the length bytes that were read, not the whole buffer.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so the exists check does not skip the copy on the next
            // call.
            dbFile.delete();
        }
    }

    /**
     * 全部城市，按拼音排序。
     */
    public List<City> getAllCities() {
        return query("select name, pinyin from " + TABLE_NAME + " order by pinyin", null);
    }

    /**
     * 城市名或拼音包含关键字的城市。
     */
    public List<City> searchCity(String keyword) {
        // Wraps the keyword so it can match anywhere: "bei" becomes "%bei%". An empty keyword
        // gives "%%", which matches every row.
        String like = "%" + keyword + "%";
        // The pattern is bound twice as an argument, once for name and once for pinyin, rather
        // than being pasted into the SQL text.
        return query("select name, pinyin from " + TABLE_NAME + " where name like ? or pinyin like ? order by pinyin",
                new String[]{like, like});
    }

    private List<City> query(String sql, String[] args) {
        List<City> result = new ArrayList<>();
        // Opened read-only on every call and closed before the method returns.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(mDBPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
            result.add(new City(name, pinyin));
        }
        cursor.close();
        db.close();
        return result;
    }
}
