/*
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, and onUpgrade
 * when DATABASE_VERSION is higher than the stored version. The first getReadableDatabase call from
 * getAllQuestions therefore creates and fills the table. Later calls only read rows, in id order,
 * into Question objects. The questions are generated arithmetically rather than stored as
 * literals, so changing the generator changes new installs only, unless the version is raised.
 */
package com.prisanex.myrose_wallet.math_quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local database of the 66 math quiz questions. onCreate makes the table and fills it once.
 */
public class QuizHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "mathQuiz";
    /**
     * Raising this value makes onUpgrade drop the table and regenerate all rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_QUEST = "quest";

    public QuizHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids start at 1 and follow insertion order, which getAllQuestions sorts by.
        db.execSQL("CREATE TABLE " + TABLE_QUEST + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " question TEXT, opta TEXT, optb TEXT, optc TEXT, answer TEXT)");
        // Question i: (10 + i) plus or minus a number from 1 to 9, alternating. The options are
        // answer - 1, answer and answer + 1, rotated by i so the right one changes place.
        for (int i = 0; i < 66; i++) {
            int a = 10 + i;
            // (i * 7) % 9 lies in 0 to 8, so b lies in 1 to 9. For odd i, a is at least 11, so
            // answers stay at 2 or above.
            int b = 1 + (i * 7) % 9;
            boolean plus = i % 2 == 0;
            int answer = plus ? a + b : a - b;
            ContentValues values = new ContentValues();
            // Worked case i = 1: a = 11, b = 1 + 7 = 8, and i is odd, so the text is "11 - 8 = ?"
            // with answer 3.
            values.put("question", a + (plus ? " + " : " - ") + b + " = ?");
            values.put("opta", String.valueOf(answer - 1 + i % 3));
            values.put("optb", String.valueOf(answer - 1 + (i + 1) % 3));
            // Continuing i = 1: opta = 2 + 1 = 3, optb = 2 + 2 = 4, optc = 2 + 0 = 2, so the
            // answer 3 sits in opta. For i = 0 (10 + 1 = 11), the options are 10, 11 and 12, so it
            // sits in optb.
            values.put("optc", String.valueOf(answer - 1 + (i + 2) % 3));
            values.put("answer", String.valueOf(answer));
            db.insert(TABLE_QUEST, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every row, and onCreate then inserts all 66
        // again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);
        onCreate(db);
    }

    public List<Question> getAllQuestions() {
        List<Question> quesList = new ArrayList<>();
        // Opening the readable database may run onCreate on first use. ORDER BY id returns
        // questions in generation order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_QUEST + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            Question quest = new Question();
            // Columns are found by name, so the column order of SELECT * does not matter.
            quest.setQUESTION(cursor.getString(cursor.getColumnIndex("question")));
            quest.setOPTA(cursor.getString(cursor.getColumnIndex("opta")));
            quest.setOPTB(cursor.getString(cursor.getColumnIndex("optb")));
            quest.setOPTC(cursor.getString(cursor.getColumnIndex("optc")));
            quest.setANSWER(cursor.getString(cursor.getColumnIndex("answer")));
            quesList.add(quest);
        }
        // Closed once all rows have been copied into the list.
        cursor.close();
        return quesList;
    }
}
