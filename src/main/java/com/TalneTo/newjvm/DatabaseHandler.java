/*
 * Stores the app's data in a local SQLite file, jvmdatabase.db, split into nine tables: login,
 * events, profile edits, branches, languages, images, courses, locations and a suchi directory.
 * Writers open the writable database, fill a ContentValues by column name, insert or update, and
 * mostly close the connection again. Readers run rawQuery, walk the cursor and copy columns into
 * value objects by position, so those positions depend on the column order in onCreate. The check
 * methods read one column of the matching rows into an instance field shared across calls and
 * report whether it ended up nonzero or non-null. Event date queries turn the stored MM/dd/yyyy
 * text into yyyyMMdd so that it compares against bounds formatted from a Calendar.
 */
package com.TalneTo.newjvm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * SQLiteOpenHelper opens the file lazily: the first getReadableDatabase or getWritableDatabase
 * creates it and runs onCreate. A later getter call after close() reopens it, which is why each
 * method fetches the database again instead of keeping one.
 */
public class DatabaseHandler extends SQLiteOpenHelper{
	//create table name
	private static final String LOGIN_TABLE="usertable";
	private static final String EVENT_TABLE="eventtable";
	private static final String EDIT_TABLE="edittable";
	private static final String BRANCHTABLE="branchtable";
	private static final String LANGUAGE_TABLE="language_table";
	private static final String IMAGE_TABLE="imagetable";
	private static final String COURSE_TABLE="course_table";
	private static final String LOCATION_TABLE="location_table";
	private static final String SUCHI_TABLE="suchi_table";
	//create column name
	private static final String UID="uid";
	private static final String USER_ID="userid";
	private static final String USERNAME="username";
	private static final String PASSWORD="password";
	private static final String IS_REMEMBER="is_remember";
	private static final String LOGOUT="logout";
	//Event column names
	private static final String ID="id";
	/**
	 * event_id is a TEXT column separate from the autoincrement id. checkevent and the event
	 * update both key on event_id, while the autoincrement id is only used by get_week_events and
	 * get_month_events to order rows.
	 */
	private static final String EVENT_ID="event_id";
	private static final String EVENT_TITLE="title";
	private static final String EVENT_TIME="time";
	private static final String EVENT_START="start";
	private static final String EVENT_END="end";
	private static final String EVENT_LOCATION="location";
	private static final String EVENT_DESCRIPTION="description";
	private static final String EVENT_ADDRESS="address";
	private static final String EVENT_STATUS="status";
	private static final String EVENT_CONTACT_PERSON="contact_person";
	private static final String EVENT_CONTACT_NUMBER="contact_number";
	private static final String EVENT_SUBJECT="subject";
	private static final String EVENT_STATUS_CHECK="status_check";
	
	//Image column name
	private static final String IMAGEUID="imageuid";
	private static final String IMAGEUSER_ID="imageuserid";
	private static final String IMAGEFIRST_NAME="firstname";
	private static final String IMAGESECOND_NAME="secondname";
	private static final String IMAGE="image";
	//Course column names
		private static final String COURSE_AUTO_ID="course_auto_id";
		private static final String COURSE_ID="course_id";
		private static final String COURSE_TITLE="course_title";
		private static final String COURSE_FROM="course_from";
		private static final String COURSE_TO="course_to";
		private static final String COURSE_START_TIME="course_start_time";
		private static final String COURSE_END_TIME="course_end_time";
		private static final String COURSE_LOCATION="course_location";
		private static final String COURSE_DESCRIPTION="course_description";
		private static final String COURSE_CONTACT_PERSON="course_contact_person";
		private static final String COURSE_CONTACT_NO="course_contact_no";
		private static final String COURSE_LANGUAGE="course_language";
		/**
		 * Unlike the other course columns, this name has no course_ prefix. get_all_Courses builds
		 * its filter column as "course_" plus a name, so this column is reached there only through
		 * the keyword terms, which name branch_name directly.
		 */
		private static final String COURSE_BRANCH="branch_name";
		private static final String COURSE_TYPE="course_type";
		// language column name
				private static final String LANGUAGE_AUTO_ID="language_auto_id";
				private static final String LANGUAGE_NAME="language_name";
				// location coumn name
				private static final String LOCATION_AUTO_ID="location_auto_id";
				private static final String LOCATION_NAME="location_name";
				// Suchi table
				private static final String SUCHI_AUTO_ID="suchi_auto_id";
				private static final String SUCHI_ID="suchi_id";
				private static final String SUCHI_NAME="suchi_name";
				private static final String SUCHI_MOBILE="suchi_mobile";
				private static final String SUCHI_EMAIL="suchi_email";
				private static final String SUCHI_LOCATION="suchi_location";
				private static final String SUCHI_BRANCH_NAME="suchi_branch_name";
				private static final String SUCHI_COMMITTEE="suchi_committee";
				private static final String SUCHI_DESIGNATION="suchi_designation";
				
	//EDIT COLUMN NAME
	private static final String EDIT_ID="editid";
	private static final String EDIT_AUTO_ID="autoid";
    private static final String EDIT_SALUTATION="salutation";
    private static final String EDIT_FIRST_NAME="first_name";
    private static final String EDIT_MIDDLE_NAME="middle_name";
    private static final String EDIT_LAST_NAME="last_name";
    /**
     * The profile table has its own password column with the same name as the login table's. The
     * two tables are separate, so the shared name causes no clash in SQL.
     */
    private static final String EDIT_PASSWORD="password";
    private static final String EDIT_MOBILE1="mobile1";
    private static final String EDIT_MOBILE2="mobile2";
    private static final String EDIT_EMAIL="email";
    private static final String EDIT_LAND1="landline1";
    private static final String EDIT_LAND2="landline2";
    private static final String EDIT_DATE="date_of_birth";
    private static final String EDIT_OFC_LAND="office_landline";
    private static final String EDIT_TWITTER="twitter_id";
    private static final String EDIT_GOOGLE="google_id";
    private static final String EDIT_FACEBOOK="facebook_id";
    
    private static final String EDIT_RES_ADD1="res_address1";
    private static final String EDIT_RES_ADD2="res_address2";
    private static final String EDIT_RES_ADD3="res_address3";
    private static final String EDIT_RES_CITY="res_city";
    private static final String EDIT_RES_STATE="res_state";
    private static final String EDIT_RES_COUNTRY="res_country";
    private static final String EDIT_MAIL_CITY="mailing_city";
    private static final String EDIT_MAIL_STATE="mailing_state";
    private static final String EDIT_RES_PINCODE="res_pincode";
    private static final String EDIT_MAIL_ADD1="mailing_address1";
    private static final String EDIT_MAIL_ADD2="mailing_address2";
    private static final String EDIT_MAIL_ADD3="mailing_address3";
    private static final String EDIT_MAIL_PIN="mailing_pincode";
   
    private static final String EDIT_COMPANY="company_name";
    private static final String EDIT_NATIONALITY="nationality";
    private static final String EDIT_JOB="job_title";
    private static final String EDIT_MEMBERSHIP="membership_type";
    private static final String EDIT_MARITAL="marital_status";
    private static final String EDIT_GENDER="gender";
    private static final String EDIT_OCC="occupation";
    private static final String EDIT_MOD_COMM="preffered_mode_of_communication";
    private static final String EDIT_LANG_OF_COMM="preffered_language_for_communication";
    private static final String EDIT_MOTHER="mother_tongue";
    private static final String EDIT_FMLYSIZE="family_size";
    private static final String EDIT_FMLTYP="fmlytype";
    private static final String EDIT_QUALI="qualification";
    private static final String EDIT_NO_OF_FOUR="no_of_four_wheelers";
    private static final String EDIT_CHILDREN="number_of_children";
    private static final String EDIT_ECS="ecs";
    private static final String EDIT_VIP="vip";
    private static final String EDIT_VIP_REASON="vip_reason";
    private static final String EDIT_ANUGRAHA="anugraha";
    private static final String EDIT_NEWS="news_letters";
   
    private static final String EDIT_BRANCHID="associated_jvm_branch_id";
    private static final String EDIT_COURSES="courses_attended";
    private static final String EDIT_IMAGE="editimage";
    //branch column name
    private static final String BRANCH_AUTO="branchauto";
    private static final String BRANCH_ID="branchid";
    private static final String BRANCH_NAME="branchname";
    private static final String BRANCH_LOCATION="branchlocation";
    private static final String BRANCH_ADDRESS="branchaddress";
    private static final String BRANCH_DATE="branchdate";
    private static final String CONTACT_PERSON="contactperson";
    private static final String CONTACT_NUMBER="contactnumber";
    private static final String BRANCH_EMAIL="branchemail";
    private static final String BRANCH_STATUS="branchstatus";
	/**
	 * These are instance fields, not locals, so a value read by one call stays set on this handler
	 * for the next call; Login and the checks of events, courses, edits, images, branches and
	 * directory entries reset theirs first, so that each reports only its own row.
	 */
	SQLiteDatabase db;
	int userid;
	int eventid;
	int editid;
	int bid;
	/**
	 * image holds the last blob that checkimage read, and arr holds the last blob that getimage
	 * returned. Both are reset to null at the start of their method, so a miss gives null and not
	 * an earlier row's bytes.
	 */
	byte image[];
	byte arr[];
	/**
	 * Raising this number makes the helper call onUpgrade on an existing file, and onUpgrade drops
	 * the stored events.
	 */
	private static final int DATABASE_VERSION=1;
	private static final String DATABASE_NAME="jvmdatabase.db";
	/**
	 * Only records the file name and version. Nothing touches the disk until the first database
	 * getter is called.
	 */
	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}
	/**
	 * Every table gets an INTEGER PRIMARY KEY AUTOINCREMENT as column 0, followed by the columns
	 * in the order written here. Readers use those positions, for example the edit photo as column
	 * 52 and the event subject as column 13. A column inserted anywhere but at the end would shift
	 * every index after it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_SUCHI_TABLE ="CREATE TABLE IF NOT EXISTS " + SUCHI_TABLE + "(" + SUCHI_AUTO_ID
								+ " INTEGER PRIMARY KEY AUTOINCREMENT," + SUCHI_ID + " TEXT ," + SUCHI_NAME+ " TEXT ,"
								+ SUCHI_MOBILE + " TEXT ," + SUCHI_EMAIL + " TEXT ," + SUCHI_LOCATION + " TEXT ," + SUCHI_BRANCH_NAME + " TEXT ,"
								+ SUCHI_COMMITTEE + " TEXT ," + SUCHI_DESIGNATION + " TEXT);" ;
		// Event columns by position: 0 id, 1 event_id, 2 title, 3 time, 4 start, 5 end, 6
		// location, 7 description, 8 address, 9 status, 10 contact_person, 11 contact_number, 12
		// status_check, 13 subject. Description comes before address here, although eventinsert
		// takes them in the other order.
		String  CREATE_EVENT_TABLE="CREATE TABLE IF NOT EXISTS " + EVENT_TABLE + "("+ ID
								+" INTEGER PRIMARY KEY AUTOINCREMENT,"+ EVENT_ID+ " TEXT ,"+ EVENT_TITLE + " TEXT ,"
								+ EVENT_TIME +" TEXT ," +EVENT_START+" TEXT ,"+EVENT_END+" TEXT , "+EVENT_LOCATION+" TEXT ,"+EVENT_DESCRIPTION +" TEXT , "+ EVENT_ADDRESS+" TEXT, "
								+ EVENT_STATUS + " TEXT , "+ EVENT_CONTACT_PERSON + " TEXT , "+ EVENT_CONTACT_NUMBER + " TEXT , " +EVENT_STATUS_CHECK + " TEXT , "+ EVENT_SUBJECT + " TEXT);" ;
		// userid is INTEGER here while insertlogindetails puts it as a String. Under SQLite type
		// affinity, numeric text is stored as an integer, so Login can read it back with getInt.
		String CREATE_LOGIN_TABLE ="CREATE TABLE IF NOT EXISTS " +LOGIN_TABLE + "(" + UID
								+" INTEGER PRIMARY KEY AUTOINCREMENT," + USER_ID +" INTEGER ," + USERNAME +" TEXT ,"
								+ PASSWORD +" TEXT ," + IS_REMEMBER + " TEXT," + LOGOUT + " TEXT);" ;
	 String CREATE_IMAGE_TABLE="CREATE TABLE IF NOT EXISTS " +IMAGE_TABLE + "("+ 	IMAGEUID  + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ IMAGEUSER_ID + " INTEGER ," +IMAGEFIRST_NAME+" TEXT ,"+ IMAGESECOND_NAME+ " TEXT ," + IMAGE
			                     +" BLOB);";
		
		// The profile table runs from autoid at 0 and editid at 1 through the photo blob at 52.
		// getedit reads it strictly by those indexes, so this column list and getedit's setter
		// order must change together.
		String CREATE_EDIT_TABLE ="CREATE TABLE IF NOT EXISTS " +EDIT_TABLE + "("+ EDIT_AUTO_ID  + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ EDIT_ID + " INTEGER ," +EDIT_SALUTATION+" TEXT ,"+ EDIT_FIRST_NAME+ " TEXT ," + EDIT_MIDDLE_NAME
                               +" TEXT ,"+
                EDIT_LAST_NAME+ " TEXT ," + EDIT_PASSWORD+" TEXT ,"+EDIT_MOBILE1+ 
                " TEXT ," + EDIT_MOBILE2+" TEXT ,"+EDIT_EMAIL+ 
                " TEXT ," + EDIT_LAND1+" TEXT ,"+EDIT_LAND2+ 
                " TEXT ," + EDIT_DATE+" TEXT ,"+EDIT_OFC_LAND+ 
                " TEXT ," + EDIT_TWITTER +" TEXT ,"+EDIT_GOOGLE+ 
                " TEXT ," + EDIT_FACEBOOK+" TEXT ,"+
                
                EDIT_RES_ADD1+ 
                " TEXT ," + EDIT_RES_ADD2+" TEXT ,"+EDIT_RES_ADD3+ 
                " TEXT ," + EDIT_RES_CITY +" TEXT ,"+EDIT_RES_STATE+ 
                " TEXT ," + EDIT_RES_COUNTRY+" TEXT ,"+EDIT_MAIL_CITY+ 
                " TEXT ," + EDIT_MAIL_STATE+" TEXT ,"+EDIT_RES_PINCODE+ 
                " TEXT  ," + EDIT_MAIL_ADD1+" TEXT,"+EDIT_MAIL_ADD2+ 
                " TEXT  ," + EDIT_MAIL_ADD3+" TEXT ,"+EDIT_MAIL_PIN+ 
                " TEXT ," + EDIT_COMPANY +" TEXT ," +EDIT_NATIONALITY + " TEXT ,"+EDIT_JOB+ 
                " TEXT ," + EDIT_MEMBERSHIP+" TEXT ,"+EDIT_MARITAL+ 
                " TEXT ," + EDIT_GENDER+" TEXT ,"+EDIT_OCC+
                " TEXT ," + EDIT_MOD_COMM+" TEXT ,"+EDIT_LANG_OF_COMM+ 
                " TEXT ," + EDIT_MOTHER +" TEXT ,"+EDIT_FMLYSIZE+ 
                " TEXT ," + EDIT_FMLTYP+" TEXT ,"+EDIT_QUALI+ 
                " TEXT ," + EDIT_NO_OF_FOUR+" TEXT ,"+EDIT_CHILDREN+ 
                " TEXT," + EDIT_ECS+" TEXT ,"+EDIT_VIP+ 
                " TEXT," + EDIT_VIP_REASON+" TEXT ,"+EDIT_ANUGRAHA+ 
                " TEXT," + EDIT_NEWS+" TEXT ,"+EDIT_BRANCHID+ 
                " TEXT," + EDIT_COURSES+" TEXT ," +
                
                EDIT_IMAGE+" BLOB);";
	
	String  CREATE_BRANCH_TABLE="CREATE TABLE IF NOT EXISTS " +BRANCHTABLE + "("+ 	BRANCH_AUTO  + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ BRANCH_ID + " INTEGER ," +BRANCH_NAME+" TEXT);";
			
		// course_id is INTEGER while the course methods pass it as a String. Numeric text is
		// stored as an integer, and checkcourses reads it with getInt.
		String CREATE_COURSES_TABLE = "CREATE TABLE IF NOT EXISTS " + COURSE_TABLE + "(" + COURSE_AUTO_ID
								+ " INTEGER PRIMARY KEY AUTOINCREMENT," + COURSE_ID + " INTEGER ," + COURSE_TITLE + " TEXT ,"
								+ COURSE_FROM + " TEXT , " + COURSE_TO+ " TEXT ," + COURSE_START_TIME + " TEXT ," + COURSE_END_TIME+ " TEXT , "
								+ COURSE_LOCATION + " TEXT ," + COURSE_DESCRIPTION+" TEXT , "+
								COURSE_CONTACT_PERSON + " TEXT , " + COURSE_CONTACT_NO + " TEXT, " + COURSE_LANGUAGE + " TEXT , " + COURSE_BRANCH + " TEXT ," + COURSE_TYPE + " TEXT);" ;
		String CREATE_LANGUAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + LANGUAGE_TABLE
								+ "(" + LANGUAGE_AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LANGUAGE_NAME
								+ " TEXT);";
		String CREATE_LOCATION_TABLE = "CREATE TABLE IF NOT EXISTS " + LOCATION_TABLE
								+ "(" + LOCATION_AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LOCATION_NAME
								+ " TEXT);";
		// The tables have no foreign keys, so their creation order does not matter. onCreate runs
		// when the database file is first created, and from onUpgrade, which keeps every table
		// but the events.
		db.execSQL(CREATE_SUCHI_TABLE);
		db.execSQL(CREATE_EVENT_TABLE);
		db.execSQL(CREATE_LOGIN_TABLE);
		db.execSQL(CREATE_IMAGE_TABLE);
		db.execSQL(CREATE_EDIT_TABLE);
		db.execSQL(CREATE_BRANCH_TABLE);
		db.execSQL(CREATE_COURSES_TABLE);
		db.execSQL(CREATE_LOCATION_TABLE);
		db.execSQL(CREATE_LANGUAGE_TABLE);
	}
	/**
	 * Adds a new row on each call, including for a name already present. truncate_language is how
	 * the table gets emptied before a reload.
	 */
	public void language_insert(String language_name) {
		SQLiteDatabase db = this.getWritableDatabase();
 
            ContentValues values = new ContentValues();
            values.put(LANGUAGE_NAME, language_name);
 
            db.insert(LANGUAGE_TABLE, null, values);
            db.close();
	}
	public void location_insert(String location_name) {
		SQLiteDatabase db = this.getWritableDatabase();
 
            ContentValues values = new ContentValues();
            values.put(LOCATION_NAME, location_name);
 
            db.insert(LOCATION_TABLE, null, values);
            db.close();
	}
	/**
	 * Inserts one course row without checking course_id. The schema has no UNIQUE constraint, so
	 * calling this twice with the same id leaves two rows; checkcourses and update_courses offer
	 * the lookup-then-update path.
	 */
	public void Course_insert( String course_id,
			 String course_title,
			String course_from, String course_to,
			String course_start_time, String course_end_time,
			String course_location, String course_description,
			String course_contact_person,
			String course_contact_no, String course_language,
			String branch_name, String course_type) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
				values.put(COURSE_ID, course_id);
				values.put(COURSE_TITLE, course_title);
				values.put(COURSE_FROM, course_from);
				values.put(COURSE_TO, course_to);
				values.put(COURSE_START_TIME, course_start_time);
				values.put(COURSE_END_TIME, course_end_time);
				values.put(COURSE_LOCATION, course_location);
				values.put(COURSE_DESCRIPTION, course_description);
				values.put(COURSE_CONTACT_PERSON, course_contact_person);
				values.put(COURSE_CONTACT_NO, course_contact_no);
				values.put(COURSE_LANGUAGE, course_language);
				values.put(COURSE_BRANCH, branch_name);
				values.put(COURSE_TYPE, course_type);
				db.insert(COURSE_TABLE, null, values);
				db.close();
		
	}
	/**
	 * Because onCreate uses CREATE TABLE IF NOT EXISTS, the call that follows only rebuilds the
	 * event table. The other tables keep their rows and their old column layout.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + EVENT_TABLE);
		// Create tables again
		onCreate(db);
	}
// ADDING NEW EVENTS INTO DATABASE
	public void eventinsert(String event_id, String event_title,
			String event_time, String event_start, String event_end,
			String event_location, String event_address,
			String event_description, String event_status,
			String event_contact_person, String event_contact_number, String status_check,String subject) {
		// Columns are put by name, so the parameter order, where address comes before description,
		// does not need to match the table's column order. Nothing stops a second row with the
		// same event_id.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(EVENT_ID, event_id);
		values.put(EVENT_TITLE, event_title);
		values.put(EVENT_TIME, event_time);
		values.put(EVENT_START, event_start);
		values.put(EVENT_END, event_end);
		values.put(EVENT_LOCATION, event_location);
		values.put(EVENT_DESCRIPTION, event_description);
		values.put(EVENT_ADDRESS, event_address);
		values.put(EVENT_STATUS, event_status);
		values.put(EVENT_CONTACT_PERSON, event_contact_person);
		values.put(EVENT_CONTACT_NUMBER, event_contact_number);
		values.put(EVENT_STATUS_CHECK, status_check);
		values.put(EVENT_SUBJECT, subject);
		System.out.println("subject during insert time in events" +subject);
		db.insert(EVENT_TABLE, null, values);
		db.close(); 
		
	}
	

	/**
	 * Adds an image row keyed by imageuserid. checkimage later looks up the blob by that same user
	 * id.
	 */
	public void insertimagedetails(int userid2, String fname, String sname, byte[] ba){
		
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(IMAGEUSER_ID, userid2);
		values.put(IMAGEFIRST_NAME, fname);
		values.put(IMAGESECOND_NAME, sname);
		values.put(IMAGE, ba);
		db.insert(IMAGE_TABLE, null, values);
		db.close(); // Closing database connection

		
	}
	/**
	 * Binds the username and password as query arguments and reads column 1, the stored userid,
	 * from each match. When several rows match, the last one read wins; with no match the result
	 * stays 0, so callers must treat 0 as a failed login.
	 */
	public int Login(String username, String password) throws SQLException
	{
		// The reset is needed because userid is a field: without it, a failed login would return
		// the id from the previous successful call.
		userid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + LOGIN_TABLE + " WHERE "+USERNAME+"=?"+" AND "+PASSWORD+"=?",
				new String[] {username,password});
		if (mCursor != null) 
		{
			if (mCursor.moveToFirst()) {
				do {
					// Column 1 is USER_ID, not the autoincrement uid at column 0.
					userid=mCursor.getInt(1);
					System.out.println("USER ID : " + userid);
				} while (mCursor.moveToNext());
			}     
			System.out.println("USER ID 1: " + userid);
		return userid;
			} 
		else {
				System.out.println("USER ID 2: " + userid);
				return userid;
			}
	}
	/**
	 * Returns every profile row whose editid equals the given text, each copied into a new Edit,
	 * or an empty list when none match. The setters follow the column order created in onCreate,
	 * from index 1 up to the photo blob at 52.
	 */
	public ArrayList<Edit> getedit(String userid2) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		ArrayList<Edit> edituser = new ArrayList<Edit>();
		
		Cursor mCursor = db.rawQuery("SELECT * FROM " + EDIT_TABLE
				+ " WHERE " +EDIT_ID + "=? ", new String[] { userid2 });
		if (mCursor.moveToFirst()) {
			do { 
				Edit edit = new Edit(); 
				edit.setUser_id(mCursor.getString(1));
				edit.setSalutation(mCursor.getString(2));
			    edit.setFName(mCursor.getString(3));
			    edit.setMName(mCursor.getString(4));
			    edit.setLName(mCursor.getString(5));
			   edit.setPassword(mCursor.getString(6));
			    edit.setMobileno1(mCursor.getString(7));
			    edit.setMobileno2(mCursor.getString(8));
			    edit.setEmailId(mCursor.getString(9));
			    edit.setLandline1(mCursor.getString(10));
			    edit.setLandline2(mCursor.getString(11));
			    edit.setDob(mCursor.getString(12));
			    edit.setOfficeLandline(mCursor.getString(13));
			   edit.setTwitterId(mCursor.getString(14));
			    edit.setGoogleId(mCursor.getString(15));
			    edit.setFaceBookId(mCursor.getString(16));    
			    edit.setResadd1(mCursor.getString(17));
			    edit.setResadd2(mCursor.getString(18));
			    edit.setResadd3(mCursor.getString(19));
			   edit.setCity(mCursor.getString(20));
			   edit.setState(mCursor.getString(21));
			    edit.setCountry(mCursor.getString(22));
			  edit.setMailingcity(mCursor.getString(23));
			   edit.setMailingstate(mCursor.getString(24));
			    edit.setPincode(mCursor.getString(25));
			   edit.setMailingadd1(mCursor.getString(26));
			   edit.setMailingadd2(mCursor.getString(27));
			    edit.setMailingadd3(mCursor.getString(28));
			edit.setMailingpincode(mCursor.getString(29));
			    edit.setCompanyname(mCursor.getString(30));
			    edit.setNationality(mCursor.getString(31));
			   edit.setJobtitle(mCursor.getString(32));
			   edit.setMembtype(mCursor.getString(33));
			   edit.setMaritalstatus(mCursor.getString(34));
			   edit.setGender(mCursor.getString(35));
			   edit.setOccupation(mCursor.getString(36));
			    edit.setModcomm(mCursor.getString(37));
			    edit.setLangcomm(mCursor.getString(38));
			    edit.setMothertongue(mCursor.getString(39));
			   edit.setFamily_size(mCursor.getString(40));
			   edit.setFamily_type(mCursor.getString(41));
			   edit.setQualification(mCursor.getString(42));
			    edit.setNo_of_four_wheelers(mCursor.getString(43));
			    edit.setNumber_of_children(mCursor.getString(44));
			edit.setEcs(mCursor.getString(45));
			 edit.setVip(mCursor.getString(46));
			  edit.setVip_reason(mCursor.getString(47));
			   edit.setAnugraha(mCursor.getString(48));
			   edit.setNewsletters(mCursor.getString(49));
			   edit.setAssociated_jvm_branch_id(mCursor.getString(50));
			 edit.setCourses_attended(mCursor.getString(51)); 
			   // getBlob gives null when the stored photo is NULL, which happens when editinsert
			   // or update was passed a null array.
			   edit.setPhoto(mCursor.getBlob(52)); 
				edituser.add(edit);
			} while (mCursor.moveToNext());
		}
		return edituser;
	}
	
	public byte[] getimage(String id) {
	SQLiteDatabase db = this.getWritableDatabase();
		
	
		
		// This returns the photo blob of the first edit row with this edit id, or null with none.
		arr = null;
		Cursor mCursor = db.rawQuery("SELECT editimage FROM " + EDIT_TABLE
				+ " WHERE " +EDIT_ID + "=? ", new String[] { id });
		if(mCursor != null && mCursor.moveToFirst())
	    {
	     arr= mCursor.getBlob(0);
	   }
		return arr;
	}
	/**
	 * Looks for image rows for the user id and reads column 4, the blob, from each one, so the
	 * last matching row decides the answer. It returns true only when that blob is non-null; no
	 * match, or a NULL image, gives false.
	 */
	public boolean checkimage(String id) throws SQLException
	{
		image = null;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + IMAGE_TABLE
				+ " WHERE " + IMAGEUSER_ID + "=? ", new String[] { id });
		if (mCursor != null) {

			if (mCursor.moveToFirst()) {
				do {
					image=mCursor.getBlob(4);
					System.out.println("user ID : " + image);
				} while (mCursor.moveToNext());
			}     
			if(image!=null)

			{
				System.out.println("user ID 1: " + image);
			return true;
			} 
			else
			{
			return false;
			}
		} else {
			System.out.println("user ID 2: " + image);
			return false;
		}
	}
	/**
	 * Reports whether some event row has this event_id, judged by reading column 1 as an int. An
	 * event_id stored as 0 or as non-numeric text reads as 0, so it is reported absent even though
	 * the row exists.
	 */
	public boolean checkevent(String id) throws SQLException
	{
		eventid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + EVENT_TABLE
				+ " WHERE " + EVENT_ID + "=? ", new String[] { id });
		if (mCursor != null) 
		{
			if (mCursor.moveToFirst()) {
				do {
					eventid=mCursor.getInt(1);
					System.out.println("Event ID : " + eventid);
				} while (mCursor.moveToNext());
			}     
			if(eventid!=0)
			{
				System.out.println("Event ID 1: " + eventid);
			return true;
			} 
			else
			{
			return false;
			}
		} 
		else 
		{
			System.out.println("Event ID 2: " + eventid);
			return false;
		}
	}
	/**
	 * Same pattern as checkevent, applied to course_id. It writes the same eventid field that
	 * checkevent uses, so either call overwrites what the other left there.
	 */
	public boolean checkcourses(String id) throws SQLException
	{
		eventid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + COURSE_TABLE
				+ " WHERE " + COURSE_ID + " =? ", new String[] { id });
		if (mCursor != null) {

			if (mCursor.moveToFirst()) {
				do {
					eventid=mCursor.getInt(1);
					System.out.println("Event ID : " + eventid);
				} while (mCursor.moveToNext());
			}     
			if(eventid!=0)

			{
				System.out.println("Event ID 1: " + eventid);
			return true;
			} 
			else
			{
			return false;
			}
		} else {
			System.out.println("Event ID 2: " + eventid);
			return false;
		}
	}
	/**
	 * True when a profile row with this editid exists and its editid reads as a nonzero int.
	 * Callers can use the answer to choose between editinsert and the profile update, because that
	 * update changes nothing when no row matches.
	 */
	public boolean checkedit(String id) throws SQLException
	{
		editid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + EDIT_TABLE
				+ " WHERE " + EDIT_ID + " =? ", new String[] { id });
		if (mCursor != null) {

			if (mCursor.moveToFirst()) {
				do {
					editid=mCursor.getInt(1);
					System.out.println("Edit ID : " + editid);
				} while (mCursor.moveToNext());
			}     
			if(editid!=0)

			{
				System.out.println("Edit ID 1: " + editid);
			return true;
			} 
			else
			{
			return false;
			}
		} else {
			System.out.println("Edit ID 2: " + editid);
			return false;
		}
	}
	/**
	 * Same lookup against the branch table's branchid. The bid field it sets is shared with
	 * check_suchi.
	 */
	public boolean checkbranch(String id) throws SQLException
	{
		bid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + BRANCHTABLE
				+ " WHERE " + BRANCH_ID + " =? ", new String[] { id });
		if (mCursor != null) {

			if (mCursor.moveToFirst()) {
				do {
					bid=mCursor.getInt(1);
					System.out.println("Edit ID : " + bid);
				} while (mCursor.moveToNext());
			}     
			if(bid!=0)

			{
				System.out.println("Edit ID 1: " + bid);
			return true;
			} 
			else
			{
			return false;
			}
		} else {
			System.out.println("Edit ID 2: " + bid);
			return false;
		}
	}
	/**
	 * A delete with a null where clause removes every row. The autoincrement counter kept by
	 * SQLite is not reset, so new rows continue numbering after the removed ones. This method
	 * leaves the connection open.
	 */
	public void cleareventtable() 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(EVENT_TABLE, null, null);
	}
	/**
	 * Removes every language row in one statement, usually before language_insert is called for a
	 * fresh list.
	 */
	public void truncate_language() 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(LANGUAGE_TABLE, null, null);
	}

	/** A stored MM/dd/yyyy date column as yyyyMMdd, which sorts and compares in date order. */
	private static String byDate(String column) {
		return "substr(" + column + ",7,4)||substr(" + column + ",1,2)||substr(" + column + ",4,2)";
	}

	/**
	 * Returns events whose start or end date lies in the current Monday-to-Sunday week, inclusive
	 * at both ends, ordered by event_id. Each item takes columns 1 to 9 plus status_check and
	 * subject; the contact columns are not read.
	 */
	public ArrayList<EventListvo> get_week_events() {
		ArrayList<EventListvo> eventList = new ArrayList<EventListvo>();
		Calendar c = Calendar.getInstance();
        
        System.out.println("Current week = 7");
        
        // Moves to the Monday inside the calendar's current week. Which days count as that week
        // depends on the first day of the week for the default locale.
        c.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        System.out.println("Current week = 7");
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
       String startDate = df.format(c.getTime());
            
            
       
            // Adding six days from Monday gives Sunday. Calendar.add rolls over months and years,
            // so a week that spans a month boundary still gets a correct end date.
            c.add(Calendar.DATE, 6);
            String endDate = df.format(c.getTime());
            
            System.out.println("Start Date = " + startDate);
            System.out.println("End Date = " + endDate);
	
		
		// Stored MM/dd/yyyy starts and ends are compared as yyyyMMdd, so BETWEEN follows the
		// calendar across a year's end and keeps other years out.
		String selectQuery = "SELECT  * FROM " + EVENT_TABLE
				+ " WHERE ( " + byDate(EVENT_START) + " BETWEEN ? AND ?) OR ( "+byDate(EVENT_END)+" BETWEEN ? AND ? ) "
                + " ORDER BY " + EVENT_ID+" ASC ";
		 System.out.println("ssssssssssss"+ selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		// The four arguments fill the two BETWEEN pairs in order: start test, then end test.
		// Because both bounds are yyyyMMdd strings, the plain string comparison is also a date
		// comparison.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { startDate, endDate, startDate, endDate });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EventListvo event = new EventListvo();
				event.setEvent_id(cursor.getString(1));
				event.setEvent_title(cursor.getString(2));
				event.setEvent_time(cursor.getString(3));
				event.setEvent_start(cursor.getString(4));
				event.setEvent_end(cursor.getString(5));
				event.setEvent_location(cursor.getString(6));
				event.setEvent_description(cursor.getString(7));
				event.setEvent_address(cursor.getString(8));
				event.setEvent_status(cursor.getString(9));
				
				event.setStatus_check(cursor.getString(12));
				event.setSubject(cursor.getString(13));
				

				// Adding event to list
				eventList.add(event);
			} while (cursor.moveToNext());
		}
		System.out.println("222222222222222");
		System.out.println(eventList);
		// return event list
		return eventList;
		
		
	}
	public ArrayList<EventListvo> get_month_events() {
		ArrayList<EventListvo> eventList = new ArrayList<EventListvo>();
		// calendar instance for today's date  
        Calendar calendar = Calendar.getInstance();  
           
        // day of month set to the first day  
        calendar.set(Calendar.DAY_OF_MONTH,1);  
           
        // first day of the current month  
        Date monthStart = calendar.getTime();  
          
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");  
          
        String startmnthDate = df.format(monthStart);  
           
        // advance to the last day of the current month  
        calendar.add(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE) - 1);  
           
        // After moving to day 1 and adding one day less than the month's length, the calendar sits
        // on the month's last day. For a 30-day June the range runs from 06/01 to 06/30.
        Date monthEnd = calendar.getTime();  
          
        String endmnthDate = df.format(monthEnd);  
          
        System.out.println("Start month Date = " + startmnthDate); 
        System.out.println("End month Date = " + endmnthDate);
		
		
		// As in get_week_events, the stored start and end are compared by date.
		String selectQuery = "SELECT  * FROM " + EVENT_TABLE
				+ " WHERE ( " + byDate(EVENT_START) + " BETWEEN ? AND ?) OR ( "+byDate(EVENT_END)+" BETWEEN ? AND ? ) "
                + " ORDER BY " + EVENT_ID+" ASC ";
		 System.out.println("ssssssssssss"+ selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		// The same pair of bounds serves both the start and the end test. Unlike the week query,
		// each item copies only columns 1 to 9.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { startmnthDate, endmnthDate, startmnthDate, endmnthDate });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EventListvo event = new EventListvo();
				event.setEvent_id(cursor.getString(1));
				event.setEvent_title(cursor.getString(2));
				event.setEvent_time(cursor.getString(3));
				event.setEvent_start(cursor.getString(4));
				event.setEvent_end(cursor.getString(5));
				event.setEvent_location(cursor.getString(6));
				event.setEvent_description(cursor.getString(7));
				event.setEvent_address(cursor.getString(8));
				event.setEvent_status(cursor.getString(9));
				
				// Adding event to list
				eventList.add(event);
			} while (cursor.moveToNext());
		}
		System.out.println("222222222222222");
		System.out.println(eventList);
		// return event list
		return eventList;
		
		
	}
	/**
	 * Keyword search over the event table. A row qualifies only if its status equals the bound
	 * status value and at least one of seven text columns contains the keyword. Because status is
	 * fixed to an empty string, only events whose status column holds exactly "" can match; NULL
	 * statuses never equal it.
	 */
	public ArrayList<EventListvo> get_diary_events_with_keyword(String keyword) {
		ArrayList<EventListvo> eventList = new ArrayList<EventListvo>();
		String status = "";
		
		// Java string concatenation turns a null keyword into "%null%". Any % or _ the user types
		// stays a LIKE wildcard, and SQLite's LIKE ignores case only for ASCII letters.
		String keywordLike = "%" + keyword + "%";
		// The first placeholder takes the status, and seven LIKE placeholders are each bound to
		// the same %keyword% value below. Adding or removing a term means changing the argument
		// array to match.
		String selectQuery = "SELECT  * FROM " + EVENT_TABLE
				+ " WHERE " + " ( " + EVENT_STATUS + " = ?" +" AND ( " +EVENT_TITLE + " LIKE ?"+" OR "+EVENT_TIME + " LIKE ?"+" OR "+EVENT_START + " LIKE ?"+" OR "+EVENT_END + " LIKE ?"+" OR "+EVENT_LOCATION + " LIKE ?"+ " OR "
                + EVENT_ADDRESS + " LIKE ?"+ " OR "+EVENT_DESCRIPTION + " LIKE ?)" +")";
		 System.out.println("ssssssssssss"+ selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { status, keywordLike, keywordLike,
				keywordLike, keywordLike, keywordLike, keywordLike, keywordLike });
		
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EventListvo event = new EventListvo();
				
				event.setEvent_id(cursor.getString(1));
				event.setEvent_title(cursor.getString(2));
				event.setEvent_time(cursor.getString(3));
				event.setEvent_start(cursor.getString(4));
				event.setEvent_end(cursor.getString(5));
				event.setEvent_location(cursor.getString(6));
				event.setEvent_description(cursor.getString(7));
				event.setEvent_address(cursor.getString(8));
				event.setEvent_status(cursor.getString(9));
				event.setEvent_contact_person(cursor.getString(10));
				event.setEvent_contact_number(cursor.getString(11));
				
				event.setStatus_check(cursor.getString(12));
				event.setSubject(cursor.getString(13));
				

				System.out.println("subject during insert time in events" +cursor.getString(13));
				
				// Adding event to list
				eventList.add(event);
			} while (cursor.moveToNext());
		}
		System.out.println("222222222222222");
		System.out.println(eventList);
		// return event list
		return eventList;
		
	}


	public ArrayList<EventListvo> get_diary_events_without_keyword_offline(String status) {
		ArrayList<EventListvo> eventList = new ArrayList<EventListvo>();

		Date today = Calendar.getInstance().getTime();         
		SimpleDateFormat formatter = new SimpleDateFormat(
		                "yyyyMMdd");
		// today is formatted as yyyyMMdd, so the >= test against the converted start keeps events
		// that start today and leaves out ones that started earlier.
		String todayDate = formatter.format(today);
		String selectQuery;
		System.out.println("start");
		eventList.clear();
		
		
		// "star" in any letter case selects rows whose status_check is 'yes'; every other value,
		// including an empty string, selects 'no'. A null status throws here. Events that start
		// before today are left out.
		if(status.equalsIgnoreCase("star")){
          selectQuery = "Select * from "+EVENT_TABLE+" where "+EVENT_STATUS_CHECK+" = 'yes' "+" AND "+byDate(EVENT_START)+">=?";
          

		}
		else
		{
			 selectQuery = "Select * from "+EVENT_TABLE+" where "+EVENT_STATUS_CHECK+" = 'no' "+" AND "+byDate(EVENT_START)+">=?";
	          
		}
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { todayDate });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				EventListvo event = new EventListvo();
				
				event.setEvent_id(cursor.getString(1));
				event.setEvent_title(cursor.getString(2));
				event.setEvent_time(cursor.getString(3));
				event.setEvent_start(cursor.getString(4));
				event.setEvent_end(cursor.getString(5));
				event.setEvent_location(cursor.getString(6));
				event.setEvent_description(cursor.getString(7));
				event.setEvent_address(cursor.getString(8));
				event.setEvent_status(cursor.getString(9));
				event.setEvent_contact_person(cursor.getString(10));
				event.setEvent_contact_number(cursor.getString(11));
				
				event.setStatus_check(cursor.getString(12));
				event.setSubject(cursor.getString(13));
				

				System.out.println("subject during insert time in events" +cursor.getString(13));
				
				// Adding event to list
				eventList.add(event);
			} while (cursor.moveToNext());
		}
		System.out.println("222222222222222");
		System.out.println(eventList);
		// return event list
		return eventList;
	}
	/**
	 * Copies column 1, location_name, from every location row into a list; an empty table gives an
	 * empty list. No ORDER BY is given, so the order is whatever SQLite returns.
	 */
	public ArrayList<Locations_Vo> get_locations() {
		ArrayList<Locations_Vo> location_list = new ArrayList<Locations_Vo>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT * FROM " + LOCATION_TABLE;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Locations_Vo loc = new Locations_Vo();
				loc.setTitle(cursor.getString(1));
				location_list.add(loc);
			} while (cursor.moveToNext());
		}

		return location_list;
	}
	/**
	 * Same pattern as get_locations, reading language_name from column 1 of every language row.
	 */
	public ArrayList<Languages_Vo> get_languages() {
		ArrayList<Languages_Vo> language_list = new ArrayList<Languages_Vo>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT * FROM " + LANGUAGE_TABLE;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				Languages_Vo language = new Languages_Vo();
				language.setTitle(cursor.getString(1));
				language_list.add(language);
			} while (cursor.moveToNext());
		}

		return language_list;
	}
/**
 * Reads columns 2 to 7 of each directory row: name, mobile, email, location, branch name and
 * committee. suchi_id at column 1 and designation at column 8 are not copied into the model.
 */
public ArrayList<suchi_model> get_suchi() {
	ArrayList<suchi_model> suchi_list = new ArrayList<suchi_model>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT * FROM " + SUCHI_TABLE;
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				suchi_model suchi = new suchi_model();
				suchi.setName(cursor.getString(2));
				suchi.setMobile(cursor.getString(3));
				suchi.setEmail(cursor.getString(4));
				suchi.setLocation(cursor.getString(5));
				suchi.setBranch_name(cursor.getString(6));
				suchi.setCommittee(cursor.getString(7));
				suchi_list.add(suchi);
			} while (cursor.moveToNext());
		}
			return suchi_list;
		}

	/**
	 * Inserts a full profile row, putting each of the 52 values under its column name, with the
	 * photo stored as a blob. No existing row is checked for, so a caller that wants a single
	 * profile per editid should test with checkedit first.
	 */
	public void editinsert(String id, String salutation, String first_name,
			String middle_name, String last_name, String password,
			String mobile1, String mobile2, String email, String landline1,
			String landline2, String date, String office_landline,
			String twitter_id, String google_id, String facebook_id,
			String resadd1, String resadd2, String resadd3,
			String rescity, String resstate, String rescountry,
			String mailcity, String mailstate, String respincode,
			String mailadd1, String mailadd2, String mailingadd3,
			String mailingpincode, String companyname, String nationality,
			String job, String membership, String marriage, String gender,
			String occupation, String modcomm, String langcomm,
			String mothertongue, String family_size, String family_type,
			String qualification, String fourwheeler, String children,
			String ecs, String vip, String vipreason, String anugraha,
			String newsletter, String associated_jvm_branch_id,
			String courses_attended, byte[] barray) {
		
		SQLiteDatabase db = this.getWritableDatabase();
		 
        ContentValues values = new ContentValues();
        values.put(EDIT_ID, id);
		values.put(EDIT_SALUTATION, salutation);
		values.put(EDIT_FIRST_NAME, first_name);
		values.put(EDIT_MIDDLE_NAME, middle_name);
		values.put(EDIT_LAST_NAME, last_name);
		values.put(EDIT_PASSWORD, password);
		values.put(EDIT_MOBILE1, mobile1);
		values.put(EDIT_MOBILE2, mobile2);
		values.put(EDIT_EMAIL, email);
		values.put(EDIT_LAND1, landline1);
		values.put(EDIT_LAND2, landline2);
		values.put(EDIT_DATE, date);
		values.put(EDIT_OFC_LAND, office_landline);

		values.put(EDIT_TWITTER, twitter_id);
		values.put(EDIT_GOOGLE, google_id);
		values.put(EDIT_FACEBOOK, facebook_id);
		values.put(EDIT_RES_ADD1, resadd1);
		values.put(EDIT_RES_ADD2, resadd2);
		values.put(EDIT_RES_ADD3, resadd3);
		values.put(EDIT_RES_CITY, rescity);
		values.put(EDIT_RES_STATE, resstate);
		values.put(EDIT_RES_COUNTRY, rescountry);
		values.put(EDIT_MAIL_CITY, mailcity);
		values.put(EDIT_MAIL_STATE, mailstate);
		values.put(EDIT_RES_PINCODE, respincode);
		values.put(EDIT_MAIL_ADD1, mailadd1);
		values.put(EDIT_MAIL_ADD2, mailadd2);
		values.put(EDIT_MAIL_ADD3, mailingadd3);
		values.put(EDIT_MAIL_PIN, mailingpincode);
		values.put(EDIT_COMPANY, companyname);
		values.put(EDIT_NATIONALITY, nationality);
		values.put(EDIT_JOB, job);
		values.put(EDIT_MEMBERSHIP, membership);
		values.put(EDIT_MARITAL, marriage);
		values.put(EDIT_GENDER, gender);
		values.put(EDIT_OCC, occupation);
		values.put(EDIT_MOD_COMM, modcomm);
		values.put(EDIT_LANG_OF_COMM, langcomm);
		values.put(EDIT_MOTHER, mothertongue);
		values.put(EDIT_FMLYSIZE, family_size);
		values.put(EDIT_FMLTYP, family_type);
		values.put(EDIT_QUALI, qualification);
		values.put(EDIT_NO_OF_FOUR, fourwheeler);
		values.put(EDIT_CHILDREN, children);
		values.put(EDIT_ECS, ecs);
		values.put(EDIT_VIP, vip);
		values.put(EDIT_VIP_REASON, vipreason);
		values.put(EDIT_ANUGRAHA, anugraha);
		values.put(EDIT_NEWS, newsletter);
		values.put(EDIT_BRANCHID,associated_jvm_branch_id);
		values.put(EDIT_COURSES, courses_attended);
		values.put(EDIT_IMAGE, barray);
		System.out.println("Inserting time bytearray,.............");
	System.out.println(barray);
		// Inserting Row
        db.insert(EDIT_TABLE, null, values);
        db.close(); 
		
	}
	
	/**
	 * Overwrites every column of each profile row whose editid matches, including the photo. A
	 * null photo stores NULL in place of the old image. When no row matches, update affects
	 * nothing and no row is created. Java tells this overload from the event update by its
	 * parameter count.
	 */
	public void update(String user_id2, String salutation, String fName,
			String mName, String lName, String password2, String mobileno1,
			String mobileno2, String email, String landline1, String landline2,
			String dob, String officelandline, String twitterId,
			String googleId, String faceBookId, String resadd1, String resadd2,
			String resadd3, String city1, String state1, String country1,
			String mailingcity, String mailingstate, String pincode,
			String mailingadd1, String mailingadd2, String mailing3,
			 String mailingpincode, String companyname,
			String nationality, String jobtitle, String membertype,
			String maritalstatus, String gender, String occupation,
			String modecomm, String langcomm, String mothertongue,
			String fmlysize, String fmltyp, String quali, String fourwhelers,
			String nochildr, String ecs, String vip, String vipres,
			String anugraha, String news, String  branchId, String courses,byte[] photo) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
        ContentValues values = new ContentValues();
        values.put(EDIT_ID, user_id2);
		values.put(EDIT_SALUTATION, salutation);
    	values.put(EDIT_FIRST_NAME, fName);
		values.put(EDIT_MIDDLE_NAME, mName);
		values.put(EDIT_LAST_NAME, lName);
		
		values.put(EDIT_PASSWORD, password2);
		values.put(EDIT_MOBILE1, mobileno1);
		values.put(EDIT_MOBILE2, mobileno2);
		values.put(EDIT_EMAIL, email);
		values.put(EDIT_LAND1, landline1);
		values.put(EDIT_LAND2, landline2);
		values.put(EDIT_DATE, dob);
		values.put(EDIT_OFC_LAND, officelandline);
		values.put(EDIT_TWITTER, twitterId);
		values.put(EDIT_GOOGLE, googleId);
		values.put(EDIT_FACEBOOK, faceBookId);
		values.put(EDIT_RES_ADD1, resadd1);
		values.put(EDIT_RES_ADD2, resadd2);
		values.put(EDIT_RES_ADD3, resadd3);
		values.put(EDIT_RES_CITY, city1);
		values.put(EDIT_RES_STATE, state1);
		values.put(EDIT_RES_COUNTRY, country1);
		
		values.put(EDIT_MAIL_CITY, mailingcity);
		values.put(EDIT_MAIL_STATE, mailingstate);
		values.put(EDIT_RES_PINCODE, pincode);
		values.put(EDIT_MAIL_ADD1, mailingadd1);
		values.put(EDIT_MAIL_ADD2, mailingadd2);
		values.put(EDIT_MAIL_ADD3, mailing3);
		values.put(EDIT_MAIL_PIN, mailingpincode);
		values.put(EDIT_COMPANY, companyname);
		values.put(EDIT_NATIONALITY, nationality);
		values.put(EDIT_JOB, jobtitle);
		values.put(EDIT_MEMBERSHIP, membertype);
		values.put(EDIT_MARITAL, maritalstatus);
		values.put(EDIT_GENDER, gender);
		values.put(EDIT_OCC, occupation);
		values.put(EDIT_MOD_COMM, modecomm);
		values.put(EDIT_LANG_OF_COMM, langcomm);
		values.put(EDIT_MOTHER, mothertongue);
		values.put(EDIT_FMLYSIZE, fmlysize);
		values.put(EDIT_FMLTYP, fmltyp);
		values.put(EDIT_QUALI, quali);
		values.put(EDIT_NO_OF_FOUR, fourwhelers);
		values.put(EDIT_CHILDREN, nochildr);
		values.put(EDIT_ECS, ecs);

		values.put(EDIT_VIP, vip);
		values.put(EDIT_VIP_REASON, vipres);
		values.put(EDIT_ANUGRAHA, anugraha);
		values.put(EDIT_NEWS, news);
		
		values.put(EDIT_BRANCHID, branchId);
		values.put(EDIT_COURSES, courses);
		values.put(EDIT_IMAGE, photo);
		System.out.println("updating time bytre array........");
		System.out.println(photo);

		//updating row	
        db.update(EDIT_TABLE, values, EDIT_ID + "=?", new String[] { String.valueOf(user_id2) });
        db.close(); 

		
	}
	/**
	 * Adds one branch row. branchid goes into an INTEGER column, and checkbranch later reads it
	 * back with getInt.
	 */
	public void insertbranch(String branchid, String branchname) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(BRANCH_ID, branchid);
		values.put(BRANCH_NAME, branchname);
		
		
		// Inserting Row
        db.insert(BRANCHTABLE, null, values);
        db.close();
		
	}
	/**
	 * Lists every branch as its id and name, taken from columns 1 and 2; getString on the INTEGER
	 * id returns its text form.
	 */
	public ArrayList<Branchvo> get_branch()
	{
		ArrayList<Branchvo> branchList = new ArrayList<Branchvo>();
		
		String selectQuery = "SELECT  * FROM " + BRANCHTABLE;
 
		 System.out.println("ssssssssssss"+ selectQuery);
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
 
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Branchvo branch = new Branchvo();
				branch.setBranchid(cursor.getString(1));
				branch.setBranchname(cursor.getString(2));
				
				
 
				// Adding branch to list
				branchList.add(branch);
			} while (cursor.moveToNext());
		}
System.out.println("222222222222222");
		System.out.println(branchList);
		// return branch list
		return branchList;
		
		
	}
	/**
	 * The value passed as jsonArray is stored unchanged in the committee column. designation is
	 * stored as well, although get_suchi does not read it back.
	 */
	public void suchi_insert(String id, String name, String mobile,
			String email, String location, String branch_name, String 		jsonArray,
			String designation) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(SUCHI_ID, id);
		values.put(SUCHI_NAME, name);
		values.put(SUCHI_EMAIL, email);
		values.put(SUCHI_MOBILE, mobile);
		values.put(SUCHI_LOCATION, location);
		values.put(SUCHI_BRANCH_NAME, branch_name);
		values.put(SUCHI_COMMITTEE, jsonArray);
		values.put(SUCHI_DESIGNATION, designation);
		db.insert(SUCHI_TABLE, null, values);
		db.close(); 
		
	}
	/**
	 * Rewrites every directory row whose suchi_id matches the given id, with suchi_id included
	 * among the values. When no row matches, nothing is written, so check_suchi decides whether
	 * this or suchi_insert applies.
	 */
	public void update_suchi(String id, String name, String mobile,
			String email, String location, String branch_name, String 		jsonArray,
			String designation) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(SUCHI_ID, id);
		values.put(SUCHI_NAME, name);
		values.put(SUCHI_EMAIL, email);
		values.put(SUCHI_MOBILE, mobile);
		values.put(SUCHI_LOCATION, location);
		values.put(SUCHI_BRANCH_NAME, branch_name);
		values.put(SUCHI_COMMITTEE, jsonArray);
		values.put(SUCHI_DESIGNATION, designation);
		
		// Updating row
        db.update(SUCHI_TABLE, values, SUCHI_ID + "=?", new String[] { String.valueOf(id) });
        db.close(); 
		
	}
	
	
	
	/**
	 * Matches rows by course_id as text. Because the stored course_id is an integer, SQLite
	 * applies the column's affinity to the bound text during the comparison, so numeric ids still
	 * match.
	 */
	public void update_courses(String course_id,
			 String course_title,
			String course_from, String course_to,
			String course_start_time, String course_end_time,
			String course_location, String course_description,
			String course_contact_person,
			String course_contact_no, String course_language,
			String branch_name, String course_type) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(COURSE_ID, course_id);
		values.put(COURSE_TITLE, course_title);
		values.put(COURSE_FROM, course_from);
		values.put(COURSE_TO, course_to);
		values.put(COURSE_START_TIME, course_start_time);
		values.put(COURSE_END_TIME, course_end_time);
		values.put(COURSE_LOCATION, course_location);
		values.put(COURSE_DESCRIPTION, course_description);
		values.put(COURSE_CONTACT_PERSON, course_contact_person);
		values.put(COURSE_CONTACT_NO, course_contact_no);
		values.put(COURSE_LANGUAGE, course_language);
		values.put(COURSE_BRANCH,branch_name);
		values.put(COURSE_TYPE, course_type);

		// Updating row
        db.update(COURSE_TABLE, values, COURSE_ID + "=?", new String[] { String.valueOf(course_id) });
        db.close(); 
		
	}
	
	
	/**
	 * Overwrites all event columns for rows whose event_id matches, with status_check and subject
	 * included, so a caller must pass their current values to keep them.
	 */
	public void update(String event_id, String event_title,
			String event_time, String event_start, String event_end,
			String event_location, String event_address,
			String event_description, String event_status,
			String event_contact_person, String event_contact_number, String status_check,
			String  subject) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(EVENT_ID, event_id);
		values.put(EVENT_TITLE, event_title);
		values.put(EVENT_TIME, event_time);
		values.put(EVENT_START, event_start);
		values.put(EVENT_END, event_end);
		values.put(EVENT_LOCATION, event_location);
		values.put(EVENT_DESCRIPTION, event_description);
		values.put(EVENT_ADDRESS, event_address);
		values.put(EVENT_STATUS, event_status);
		values.put(EVENT_CONTACT_PERSON, event_contact_person);
		values.put(EVENT_CONTACT_NUMBER, event_contact_number);
		values.put(EVENT_STATUS_CHECK, status_check);
		values.put(EVENT_SUBJECT, subject);

		// Updating row
        db.update(EVENT_TABLE, values, EVENT_ID + "=?", new String[] { String.valueOf(event_id) });
        db.close(); 
		
	}
	/**
	 * Checks the directory table by suchi_id and reads column 1 as an int into bid, the same field
	 * that checkbranch uses. An id stored as 0 or as non-numeric text reads as 0 and gives false.
	 */
	public boolean check_suchi(String id) throws SQLException 
	{
		bid = 0;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor mCursor = db.rawQuery("SELECT * FROM " + SUCHI_TABLE
				+ " WHERE " + SUCHI_ID + " =? ", new String[] { id });
		if (mCursor != null) 
		{

			if (mCursor.moveToFirst()) 
			{
				do {
					bid=mCursor.getInt(1);
					System.out.println("Edit ID : " + bid);
				} while (mCursor.moveToNext());
			}     
			if(bid!=0)

			{
				System.out.println("Edit ID 1: " + bid);
			return true;
			} 
			else
			{
			return false;
			}
		} else {
			System.out.println("Edit ID 2: " + bid);
			return false;
		}
	}
	/**
	 * Filters courses in two steps: one column chosen from main_fil must contain sub_filter, and
	 * at least one of twelve course columns must contain the keyword. That is 13 placeholders in
	 * all, bound below as the sub-filter followed by the keyword twelve times.
	 */
	public ArrayList<Courses_Vo> get_all_Courses( String main_fil,
			String sub_filter, String keyword) {
		ArrayList<Courses_Vo> courseList = new ArrayList<Courses_Vo>();
		String main_filter;
		
		System.out.println("select queryyyyy"+main_fil+sub_filter+keyword);
		
		 // Drops the first three characters of main_fil, and main_fil must be at least three
		 // characters long or substring throws. The remainder "Course" in any case is changed to
		 // "title", so the test lands on course_title. Any other remainder X becomes course_X, and
		 // SQLite matches column names regardless of case.
		 main_filter = main_fil.substring(3);
		System.out.println("substring main_filter "+ main_filter);
		if(main_filter.equalsIgnoreCase("Course")){
			main_filter = "title";
		}
		
	
			System.out.println("Like clause keyword : "+keyword);

			// Lower-casing the sub-filter does not change matching for ASCII text, since SQLite's
			// LIKE already ignores ASCII case.
			String subFilterLike = "%" + sub_filter.toLowerCase() + "%";
			String keywordLike = "%" + keyword + "%";
			String selectQuery = " SELECT * FROM "+COURSE_TABLE+" WHERE ( course_"+main_filter+" LIKE ? )"+
					" AND ( course_title LIKE ? OR "+
					"course_from LIKE ? OR "+
		"course_to LIKE ? OR "+
		"course_start_time LIKE ? OR "+
		"course_end_time LIKE ? OR "+
		"course_location LIKE ? OR "+
		"course_description LIKE ? OR "+
		"course_contact_person LIKE ? OR "+
		"course_contact_no LIKE ? OR "+
		"course_language LIKE ? OR "+
		"course_type LIKE ? OR "+
		"branch_name LIKE ? " +
		")";
		

			
			System.out.println("select queryyyyy"+selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();
			// The bind order follows the placeholders: the sub-filter fills the main-filter LIKE,
			// then the keyword fills the twelve OR terms from course_title through branch_name.
			Cursor cursor = db.rawQuery(selectQuery, new String[] { subFilterLike,
					keywordLike, keywordLike, keywordLike, keywordLike, keywordLike, keywordLike,
					keywordLike, keywordLike, keywordLike, keywordLike, keywordLike, keywordLike });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Courses_Vo course = new Courses_Vo();
					course.setCourse_id(cursor.getString(1));
					course.setCourse_title(cursor.getString(2));
					course.setCourse_from(cursor.getString(3));
					course.setCourse_to(cursor.getString(4));
					course.setCourse_start_time(cursor.getString(5));
					course.setCourse_end_time(cursor.getString(6));
					course.setCourse_location(cursor.getString(7));
					course.setCourse_description(cursor.getString(8));
					course.setCourse_contact_person(cursor.getString(9));
					course.setCourse_contact_no(cursor.getString(10));
					course.setCourse_language(cursor.getString(11));
					course.setBranch_name(cursor.getString(12));
					course.setCourse_type(cursor.getString(13));

					// Adding course to list
					courseList.add(course);
				} while (cursor.moveToNext());
			}
			
			System.out.println("Course_item_listtttttt");
			System.out.println(courseList);
			// return course list
			return courseList;
	}
	/**
	 * Same column selection as get_all_Courses, but only the main-filter LIKE is applied, so every
	 * course whose chosen column contains sub_filter is returned.
	 */
	public ArrayList<Courses_Vo> get_all_Courses_without_keyword(
			String main_fil, String sub_filter) {
		ArrayList<Courses_Vo> courseList = new ArrayList<Courses_Vo>();
		String main_filter;
		
		System.out.println("select queryyyyy"+main_fil+sub_filter);
		
		 main_filter = main_fil.substring(3);
		System.out.println("substring main_filter "+ main_filter);
		if(main_filter.equalsIgnoreCase("Course")){
			main_filter = "title";
		}
		
	
			

			String subFilterLike = "%" + sub_filter.toLowerCase() + "%";
			// The column name is concatenated into the SQL, while the sub-filter value is bound
			// through the single placeholder.
			String selectQuery = " SELECT * FROM "+COURSE_TABLE+" WHERE ( course_"+main_filter+" LIKE ? )";
		

			
			System.out.println("select queryyyyy"+selectQuery);
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { subFilterLike });

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Courses_Vo course = new Courses_Vo();
					course.setCourse_id(cursor.getString(1));
					course.setCourse_title(cursor.getString(2));
					course.setCourse_from(cursor.getString(3));
					course.setCourse_to(cursor.getString(4));
					course.setCourse_start_time(cursor.getString(5));
					course.setCourse_end_time(cursor.getString(6));
					course.setCourse_location(cursor.getString(7));
					course.setCourse_description(cursor.getString(8));
					course.setCourse_contact_person(cursor.getString(9));
					course.setCourse_contact_no(cursor.getString(10));
					course.setCourse_language(cursor.getString(11));
					course.setBranch_name(cursor.getString(12));
					course.setCourse_type(cursor.getString(13));

					// Adding course to list
					courseList.add(course);
				} while (cursor.moveToNext());
			}
			System.out.println("Course_item_listtttttt");
			System.out.println(courseList);
			// return course list
			return courseList;
	}
	/**
	 * count(*) always returns exactly one row, so moveToFirst succeeds even on an empty table and
	 * getInt(0) yields 0. The result is true when one or more login rows exist.
	 */
	public Boolean Check_table_data() {
		System.out.println("cursor values44444444444444444444444444444444444");
	    	SQLiteDatabase db = this.getWritableDatabase();
	    	String count = "SELECT count(*) FROM "+LOGIN_TABLE;
	    	Cursor mcursor = db.rawQuery(count, null);
	    	mcursor.moveToFirst();
	    	int icount = mcursor.getInt(0);
	                   
	    		System.out.println("icounttttttttttt"+icount);
	              if (icount>0)
	            	  return true;
	              else
	            	  return false;
	    }
	
	/**
	 * Gives the same answer as Check_table_data by testing whether a first row exists. It stores
	 * the opened database in the shared db field, and it closes its cursor before returning.
	 */
	public Boolean hasLoginRow() {

		
            db = this.getWritableDatabase();
            Cursor cur = db.rawQuery("SELECT * FROM " + LOGIN_TABLE, null);
            Boolean b;
            if (cur.moveToFirst()) {
                b = true;
            } else
                    b = false;
            cur.close();
            	
            return b;
    }
	
	/**
	 * Builds UserData from the first login row only, with every field set to "" when the table is
	 * empty. Each column of that row must be non-null: getString returns null for a NULL column,
	 * and isEmpty would then throw.
	 */
	UserData get_user_data() {
        UserData userdata;
        String userId = "";
        String username = "";
        String password = "";
        String isRemember = "";
        String logout = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "SELECT * FROM " + LOGIN_TABLE;
        Cursor cursor = db.rawQuery(Query, null);
        if (cursor.moveToFirst()) {
            // An empty column value leaves the default "" in place, so empty and missing values
            // reach UserData the same way.
            if (!cursor.getString(1).isEmpty()){
                 userId = cursor.getString(1);
            }
            if (!cursor.getString(2).isEmpty()){
                 username = cursor.getString(2);
            }
            if (!cursor.getString(3).isEmpty()){
                 password = cursor.getString(3);
            }
            if (!cursor.getString(4).isEmpty()){
                 isRemember = cursor.getString(4);
            }
            if (!cursor.getString(5).isEmpty()){
                 logout = cursor.getString(5);
            }
        } else {
            System.out.println("later");
        }
         userdata = new UserData(userId, username,password, isRemember, logout);
        return userdata;
    }
	/**
	 * Empties the login table, for example before insertlogindetails writes a fresh row. The
	 * connection is left open.
	 */
	public void clear_login_table() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(LOGIN_TABLE, null, null);
	   }
	/**
	 * Inserts a new row on each call; with no clearing beforehand, several rows can build up, and
	 * get_user_data reads only the first of them.
	 */
	public void insertlogindetails(String userid, String username,
			String password, String flag, String logout) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USER_ID, userid);
		values.put(USERNAME, username);
		values.put(PASSWORD, password);
		values.put(IS_REMEMBER, flag);
		values.put(LOGOUT, logout);
		db.insert(LOGIN_TABLE, null, values);
		db.close(); // Closing database connection

	}
	/**
	 * Sets the logout column to "islogout" on every login row whose userid matches the given id.
	 * The other columns of those rows stay as they are.
	 */
	public void update_Login(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(LOGOUT, "islogout");
        
		// Updating row
        db.update(LOGIN_TABLE, values, USER_ID + "=?", new String[] { String.valueOf(id) });
        db.close(); 
		
	}
	/**
	 * Sets is_remember to "is_not_remember" for the matching userid, leaving the stored username
	 * and password unchanged.
	 */
	public void update_Login_remember(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		 
		 
        ContentValues values = new ContentValues();
        values.put(IS_REMEMBER, "is_not_remember");
        
		// Updating row
        db.update(LOGIN_TABLE, values, USER_ID + "=?", new String[] { String.valueOf(id) });
        db.close(); 
		
	}
	}
