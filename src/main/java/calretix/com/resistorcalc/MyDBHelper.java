/*
 * Stores string settings as key/value rows in a single SQLite table, ResistorCalcConfig, inside
 * ResistorCalc.db. putKeyData inserts or updates by key, and getKeyData reads one value back; both
 * work on a database that the caller opens and closes.
 */
package calretix.com.resistorcalc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

    public static String dbNm = "ResistorCalc.db";
    /**
     * Raising this number runs onUpgrade, which drops the table along with all stored settings.
     */
    public static int dbVer = 1;

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //ResistorCalcConfig 테이블을 만든다.
        sqLiteDatabase.execSQL("CREATE TABLE ResistorCalcConfig(_id INTEGER PRIMARY KEY AUTOINCREMENT,  mkey TEXT, data TEXT  );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //drop시키고 onCreate를 다시한다. 기존 데이터가 필요하다면 별도로 처리해야 한다.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ResistorCalcConfig;");
        onCreate(sqLiteDatabase);
    }

    public void putKeyData (SQLiteDatabase db , String key , String data){

        // Checks for an existing row first, so a key keeps a single row: insert when it is absent,
        // update otherwise.
        Cursor cursor = db.rawQuery("SELECT data FROM ResistorCalcConfig WHERE mkey=?", new String[]{key});
        if( cursor.getCount()==0 ){
            // Single quotes in the key and data are replaced by backticks before being placed in
            // the SQL text, so the value it's is stored as it`s.
            db.execSQL("insert into ResistorCalcConfig (mkey ,data) values  ( '"+ key.replaceAll( "'", "`") +"' , '"+ data.replaceAll( "'", "`")+"' );" );
        }else{
            db.execSQL("update ResistorCalcConfig set data = '"+ data.replaceAll( "'", "`") +"'  where mkey ='"+ key.replaceAll( "'", "`")+"'  ");
        }
        cursor.close();

    }

    public String getKeyData ( SQLiteDatabase db , String key ) {

        Cursor cursor = db.rawQuery("SELECT data FROM ResistorCalcConfig WHERE mkey=?", new String[]{key});
        // null means no row exists for the key; otherwise the data of the first matching row is
        // returned.
        if( cursor.getCount()==0 ){
            cursor.close();
            return null;
        }
        cursor.moveToNext();
        String data = cursor.getString(0);
        cursor.close();
        return data;
    }
}
