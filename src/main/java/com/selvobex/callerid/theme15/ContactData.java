package com.selvobex.callerid.theme15;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.util.Log;

import com.selvobex.callerid.datatype.Contact;
import com.selvobex.callerid.datatype.ContactField;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactData {

	private static final String TAG = "CallerID.ContactData";

	public final static int mConfigurationMode = 0;
	
	private static final String[] COLUMNS = { 
		ContactsContract.Data._ID, 
		ContactsContract.CommonDataKinds.Photo.PHOTO,
	};
	
	public static void FLASH_StoreLastPhoneNumber(Context context, String phone)
	{	
        String filename = "PREFS_NAME_PRIVATE";
        String keyvalue = Common.STORAGE_LAST_CALLED_NUMBER;
        // commit() writes synchronously, so this call blocks until the value is on disk.
        SharedPreferences setttings = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setttings.edit();
        editor.putString(keyvalue, phone);
        editor.commit();
	}
	
    //valuetype : 2 : phone number; 1 : not supported, returns null.
    //	read from database on phone number

    public static ContactField DB_getContactIDBasedOnPhoneNumber(Context context, String value, int valuetype)
    {
		Cursor contactCur = null;
		ContactField ret = null;
		
			try{
				ContentResolver cr = context.getContentResolver();
				Uri contacturi = null;
				// Any valuetype other than 1 or 2 leaves contacturi null, which makes the query
				// throw, and the catch then returns null.
				if( valuetype == 2 )
				{
	        		contacturi = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, 
                		  Uri.encode(value));
				}
				else if( valuetype == 1 )
				{
					return ret;
				}

				contactCur = cr.query(contacturi,
						null, 
						null, 
						null,
						null); 
				
				if( contactCur == null){
					LogPrint.LogOut(TAG, "cursor is null error");
				}
				else
				{
					int resultcnt = contactCur.getCount();
					if( resultcnt == 0  ){
						if( contactCur != null ){
							contactCur.close();
						}
					}
					else
					{
						// Only the first matching contact is used when several entries share the
						// number.
						contactCur.moveToNext() ;
						ret = new ContactField();
						long contactId = -1;
						long photoId = 0 ;
						String displayName = contactCur.getString(contactCur.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
						String type = cr.getType(contacturi);
						LogPrint.LogOut(TAG, "MIME Type = "+type+" URI ="+contacturi);
						int columnIndex = -1;
						// PhoneLookup rows may carry the contact id under Phone.CONTACT_ID or
						// under Contacts._ID, depending on the URI's MIME type. If neither column
						// is found, contactid stays -1 and photo_id stays 0.
						if (type != null && Phone.CONTENT_ITEM_TYPE.equals(type)) {
							columnIndex=contactCur.getColumnIndex(Phone.CONTACT_ID);
						} else	{
							columnIndex = contactCur.getColumnIndex(Contacts._ID);
						}
						if (columnIndex != -1) {
							contactId = contactCur.getLong(columnIndex);	
							photoId = contactCur.getInt(contactCur.getColumnIndex(Contacts.PHOTO_ID));
						} else {
							Log.e(TAG, "Column missing for " + contacturi);
						}
						// Ids are narrowed to int, so values above Integer.MAX_VALUE wrap around.
						ret.contactid = (int)contactId;
						ret.photo_id = (int)photoId;
						ret.displayname = displayName;
						if( contactCur != null ){
							contactCur.close();
						}
					}
				}
			}
			catch(Exception e)
			{
				LogPrint.LogOut(TAG, e.toString());
    			LogPrint.LogException(TAG, e);
				if( contactCur != null ){
					contactCur.close();
				}
				ret = null;
			}
		return ret;
    }    
    // Read from database with the contactId
    public static ContactField DB_getContactOnContactID(Context context, int contactid) {
    	
		LogPrint.LogOut(TAG,"In function DB_getContactOnContactID, contactid = "+contactid);
		ContactField ret = null;
		// contactid is an int, so concatenating it into the selection cannot inject SQL text.
		String optext = ContactsContract.Contacts._ID + " = " +contactid;
		Cursor contactCur = null;
		try{
			ContentResolver cr = context.getContentResolver();
			final String[] PROJECTION_CONTACT = new String[] { 
				ContactsContract.Contacts._ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.PHOTO_ID,
		    };

			contactCur = cr.query(ContactsContract.Contacts.CONTENT_URI, 
					PROJECTION_CONTACT, 
					optext, 
					null, 
					null);
			if (contactCur == null) return ret;
			// If several rows came back, the last one would win. No match leaves ret null.
			while (contactCur.moveToNext()) {
				ret = new ContactField();
				ret.contactid = contactid ;
				ret.displayname = contactCur.getString(contactCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				ret.photo_id = contactCur.getInt(contactCur.getColumnIndex(ContactsContract.Contacts.PHOTO_ID));
			}	
			contactCur.close();
			contactCur = null;
			LogPrint.LogOut(TAG, "We got contact ");
		}
		catch(Exception e)
		{
			if( contactCur != null ){
				contactCur.close();
			}
	    	LogPrint.LogException(TAG, e);			
		}
		return ret;
    }
    
    
	public static String getOrganizationfromPhone(Context context, String PhoneNumber)
	{
    		String companyname = null ;
		try{
			if( null == PhoneNumber )
			{
				LogPrint.LogOut(TAG, "number in getOrganizationFromPhone is null");
				return companyname;
			}
			ContactField contact = DB_getContactIDBasedOnPhoneNumber(context,
					PhoneNumber, 2 );
			if (contact != null) {
				LogPrint.LogOut(TAG,"getOrganizationfromPhone : get contact ID = "+ contact.contactid );
				companyname = DB_ReadUpdateOrganizationOnContactId(context,
						contact.contactid, true );
			}
			else
			{
				LogPrint.LogOut(TAG,"getOrganizationfromPhone : fail to get contact ID ");
			}
    		}
		catch (Exception e) {
    			LogPrint.LogException(TAG, e);
    		}
		return companyname ;
	}    
	
    //****************************************-read and update contact company info -**************************************
    public static String DB_ReadUpdateOrganizationOnContactId(Context context,
    		long contact_id, boolean bGetCompanyInfo) {
		
    		String ret = null;
		Contact userinfo ; 
		Cursor orgCursor = null;
			try{
				ContentResolver cr = context.getContentResolver();
				final String[] PROJECTION_ORGANIZATION = new String[] {  
					ContactsContract.Data.CONTACT_ID,
					Organization.COMPANY,
					Organization.DEPARTMENT,
					Organization.TITLE,
					Organization.TYPE,
					Organization.LABEL
				};
				String[] selectionArgs  = null;
				String sortby = null;
				StringBuilder buf = new StringBuilder();
		    		if( CallerID.mSupportRestrictedContactDB)
		    		{
					// Close the provider's selection and append a query on view_data
					buf.append("1=0 ) UNION ALL SELECT ");
					final int length = PROJECTION_ORGANIZATION.length ;
					for (int i =0 ; i < length; i++){
				        buf.append(PROJECTION_ORGANIZATION[i]);
				        if(i != (length-1))
				        {
				        	buf.append(", ");	
				        }
					}
					buf.append(" FROM view_data data");
					buf.append(" WHERE (");
					// Take the restricted selection and change it to apply to
					// the view_data columns
					buf.append("(mimetype = '");
					buf.append(Organization.CONTENT_ITEM_TYPE);
					buf.append("'");
					buf.append(" ) AND ( ");
					buf.append(ContactsContract.Data.CONTACT_ID);
					buf.append(" = ");
					buf.append(contact_id);
					buf.append("  )");

		    		}
		    		else
		    		{
					buf.append( "(mimetype = '");
					buf.append(Organization.CONTENT_ITEM_TYPE);
					buf.append("'");
					buf.append(" ) AND ( ");
					buf.append(ContactsContract.Data.CONTACT_ID);
					buf.append(" = ");
					buf.append(contact_id);
					buf.append("  )");
		    		}
					
					int i, len ;
					userinfo = new Contact();
						String str_companyname ;
						String str_department ;
						String str_jobtitle ;
						int n_type ; 
						String str_labelname ; 
						ContactField companydata ; 
						orgCursor = cr.query(ContactsContract.Data.CONTENT_URI, 
										PROJECTION_ORGANIZATION, 
										buf.toString(), 
										selectionArgs, 
										sortby);  
						if (orgCursor == null)
						{
							LogPrint.LogOut(TAG, "cursor is null error");
							ret = null;
						}
						else 
						{
							len = orgCursor.getCount();
							if(len == 0) {
								LogPrint.LogOut(TAG, "cursor size = 0 error , did not find the contact ");
								if( orgCursor != null ){
									orgCursor.close();
								}
								ret = null;
							}
							else
							{
								userinfo.companyinfolist = new ArrayList<ContactField>();
								while (orgCursor.moveToNext())
								{
									companydata = null ;
									str_companyname = orgCursor.getString(orgCursor.getColumnIndex(Organization.COMPANY)) ;
									str_department = orgCursor.getString(orgCursor.getColumnIndex(Organization.DEPARTMENT)) ;
									str_jobtitle = orgCursor.getString(orgCursor.getColumnIndex( Organization.TITLE)) ;
									n_type = orgCursor.getInt(orgCursor.getColumnIndex( Organization.TYPE)) ;
									str_labelname = orgCursor.getString(orgCursor.getColumnIndex( Organization.LABEL)) ;
									companydata = new ContactField();
									companydata.data1 = str_companyname ;
									companydata.department = str_department ;
									companydata.title = str_jobtitle ;
									companydata.formatedorginfo = "";
									companydata.data2 = n_type;
									companydata.content_type = ContactField.TYPE_ITEM_COMPANY_MATCHED ;
									companydata.data3 = str_labelname ;
									// contains() removes duplicates only if ContactField defines
									// equals; otherwise it compares references and every row is
									// kept.
									if( ! userinfo.companyinfolist.contains(companydata))
									{
										userinfo.companyinfolist.add(companydata);
									}
								}
								if( orgCursor != null ){
									orgCursor.close();
									orgCursor = null ;
								}
								if( userinfo.companyinfolist != null )
								{
									len = userinfo.companyinfolist.size();
									LogPrint.LogOut(TAG, "companyinfolist has size = " + len);
									for( i = 0 ; i < len ; i++ )
									{
										companydata = userinfo.companyinfolist.get(i);
										// build the formatted company and title text
										if( companydata.data1 != null || companydata.title != null )
										{
											if( companydata.data1 != null ){
												companydata.formatedorginfo = companydata.formatedorginfo+companydata.data1;
											}
											if( companydata.title != null && companydata.data1 != null ){
												// With both company and title present the result is
												// "  company  title", with two leading spaces. With
												// only one of them, that value is used alone. With
												// neither, the result is null.
												companydata.formatedorginfo ="  "+companydata.formatedorginfo +"  "+companydata.title;
											}else if( companydata.title != null && companydata.data1 == null ){
												companydata.formatedorginfo =companydata.formatedorginfo+companydata.title;
											}
										}
										else{
											companydata.formatedorginfo = null ;
										}
									}
									if( userinfo.companyinfolist.size() >= 1 )
									{
										// Only the first organization row is returned, even if the
										// contact has more than one.
										ret = userinfo.companyinfolist.get(0).formatedorginfo;
									}
								}else{
									LogPrint.LogOut(TAG, "companyinfolist is NULL");
								}
							}
						}
			}
			catch(Exception e)
			{
				LogPrint.LogOut(TAG, e.toString());
				if( orgCursor != null ){
					orgCursor.close();
				}
				ret = null ;
	    	LogPrint.LogException(TAG, e);
			}
		return ret;
    }

    private static Bitmap cacheBitmap(long id,byte[] data)
    {
        Bitmap bitmap = null;

        if(data!= null) {
                try 
                {		
	                    BitmapFactory.Options options = new BitmapFactory.Options();
	                    // The first pass reads only the width and height, so the full image is
	                    // never allocated just to decide the sample size.
	                    options.inJustDecodeBounds = true;
	                    BitmapFactory.decodeByteArray(data, 0, data.length,
	                                    options);
	
	                    // downsample by a power of two when larger than 1024 pixels
	                    int scale = 1;
	                    if (options.outHeight > 1024 || options.outWidth > 1024) {
	                            // Picks the power of two nearest to max/1024, since
	                            // log(1024/max)/log(0.5) equals log2(max/1024). For example, a
	                            // 3000-pixel side gives log2(2.93) ≈ 1.55, which rounds to 2, so
	                            // scale is 4. Rounding can choose a smaller scale, so the decoded
	                            // side can still be above 1024 (1500 pixels rounds to scale 1).
	                            scale = (int) Math.pow(
	                                            2,
	                                            (int) Math.round(Math.log(1024
	                                                            / (double) Math.max(
	                                                                            options.outHeight,
	                                                                            options.outWidth))
	                                                            / Math.log(0.5)));
	                    }
	
	                    BitmapFactory.Options options2 = new BitmapFactory.Options();
	                    options2.inSampleSize = scale;
	                    options2.inPurgeable = true;
	
	                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
	                                    options2);
	                    
                } 
                catch (OutOfMemoryError e) 
                {
                    bitmap = null;
                }
                catch (Exception e) 
                {
	                    bitmap = null;
		                LogPrint.LogException(TAG, e);	                    
	            }                
        }          
        
        return bitmap ;
    }
    
    /**
     * Query errors propagate to the caller. Only the cursor is closed in the finally block.
     */
    static Bitmap DB_decodeBitmaponPhotoid(Context context,long photo_id )
    {
    	    	
    		Bitmap ret = null;
    		
    		// 0 is the photo id for a contact with no photo, so no query is made for it.
    		if( photo_id == 0 )
    		{
    			return ret;
    		}
		Long id = null;
		
		byte[] data;
		StringBuilder buf = new StringBuilder();
	    	if( CallerID.mSupportRestrictedContactDB)
	    	{
			// Close the provider's selection and append a query on view_data
			buf.append("1=0 ) UNION ALL SELECT ");
			final int length = COLUMNS.length ;
			for (int i =0 ; i < length; i++){
		        buf.append(COLUMNS[i]);
		        if(i != (length-1))
		        {
		        	buf.append(", ");	
		        }
			}

			buf.append(" FROM view_data data");
			buf.append(" WHERE (");
			// Take the restricted selection and change it to apply to
			// the view_data columns
			buf.append("(mimetype = '");
			buf.append(Photo.CONTENT_ITEM_TYPE);
			buf.append("'");
	        buf.append(" ) AND ( ");
	        buf.append(Photo.PHOTO);
	        buf.append( " NOT NULL )");
	        buf.append(" AND ( ");
	        buf.append(ContactsContract.Data.PHOTO_ID);
	        buf.append(" = ");
	        buf.append(photo_id);
			buf.append(")");

	    	}
	    	else
	    	{
			buf.append(" (mimetype = '");
			buf.append(Photo.CONTENT_ITEM_TYPE);
			buf.append("'");
			buf.append(" ) AND ( ");
			buf.append(Photo.PHOTO);
			buf.append(" NOT NULL )");
		    buf.append(" AND ( ");
		    buf.append(ContactsContract.Data.PHOTO_ID);
		    buf.append(" = ");
		    buf.append(photo_id);

			buf.append(")");
	    	}
	    	Cursor c = null;
	    	try {
			c = context.getContentResolver().query
			(ContactsContract.Data.CONTENT_URI, COLUMNS, buf.toString(), null, null);
			
			// Every matching row is decoded, and the last row's bitmap is the one returned.
			while (c != null && c.moveToNext())
			{
					id = c.getLong(0);
					data = c.getBlob(1);
					ret = cacheBitmap(id,data);
			}
	    	} 
	    	finally 
	    	{
			if (c != null) 
			{
				c.close();
				c = null;
			}
	    	}	

		return ret;
    }
    
	public static Bitmap DB_decodeHDBitmaponJellyBean(Context context , int nContactID)
	{
		Uri u = Uri.withAppendedPath(
				ContentUris.withAppendedId(
						ContactsContract.Contacts.CONTENT_URI, nContactID), 
						ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
		
		InputStream is;
		AssetFileDescriptor fd;
		Bitmap bmp = null;

		try {
		    // Throws FileNotFoundException, which is caught as an IOException, when the contact
		    // has no display photo. The method then returns null.
		    fd = context.getContentResolver().openAssetFileDescriptor(u, "r");
		    is =  fd.createInputStream();
		    bmp = BitmapFactory.decodeStream(is) ;
		    is.close();
		    fd.close();
		} catch(IOException e) {
		}
		
		return bmp ;
	}
}
