package com.selvobex.callerid.theme15;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogPrint {
	private static boolean bLogToFile = false;
	private static String logfilename = "/sdcard/rocketdial/rocketdial_log.txt";
	private static String logfilename_logcat = "/sdcard/rocketdial/rocketdial_lasttime_log.txt";
    private static FileOutputStream outfilestream;	
    private static FileOutputStream logcat_outfilestream;
	
	
	public static void Dump_LOGCAT(){
		try {
            File folder = new File("/sdcard/rocketdial/");
            if (!folder.exists()) {
                    folder.mkdirs();
            }	
			// The stream is reopened per dump and closed at the end, so each dump overwrites the
			// previous file.
			if (logcat_outfilestream == null) {
				logcat_outfilestream = new FileOutputStream(logfilename_logcat);
			}
			// -d prints the current log buffer and exits, so the read loop ends once the buffer
			// has been copied.
			String cmd = "logcat -v time -d";
			Process process = Runtime.getRuntime().exec(cmd);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = reader.readLine();
			while(line != null){
				logcat_outfilestream.write(line.getBytes("UTF-8"));
                logcat_outfilestream.write("\n".getBytes());
				line = reader.readLine();
			}
			reader.close();
			process.destroy();
			logcat_outfilestream.close();
			logcat_outfilestream = null;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public static void LogOut(String TAG, String message){
        // Nothing is written unless file logging was turned on via SetDebugMode or the
        // constructor. Null messages are always dropped.
        if (message != null && bLogToFile)  {
                try {
                        File folder = new File("/sdcard/rocketdial/");
                        if (!folder.exists()) {
                                folder.mkdirs();
                        }
                        if (outfilestream == null) {
                                // Opened once, then kept open and appended to for the rest of the
                                // process. Each first open truncates the file.
                                outfilestream = new FileOutputStream(logfilename);
                        }
                        String output = TAG + " : " +message;
                        outfilestream.write(output.getBytes("UTF-8"));
                        outfilestream.write("\n".getBytes());
                } 
                catch (Exception e) {
                        e.printStackTrace();
                }
        }else{
                return;	
        }
	}
	
	/**
	 * Creating an instance resets the shared static flag and truncates the log file, even when
	 * bToFile is false.
	 */
	public LogPrint(boolean bToFile)
	{
        try {
        	bLogToFile = bToFile;
        	if (outfilestream != null) {
        		outfilestream.close();
        	}
    		outfilestream = new FileOutputStream(logfilename);
        } catch (IOException e) {
                e.printStackTrace();
        }
	}
	
	public static void SetDebugMode(boolean bFile)
	{
		bLogToFile = bFile ;
	}
	
	public static void LogException(String TAG , Exception e){
       	try{
                if( e == null )
                {
                        return ;
                }
                LogPrint.LogOut(TAG, "========================= Exception Happened !!================================");
                StackTraceElement[] element = e.getStackTrace();
                // Every frame goes through LogOut, so nothing is written while file logging is
                // off.
                if( element != null )
                {
                        for( int i = 0 ; i< element.length ; i++ )
                        {
                                LogPrint.LogOut(TAG, element[i].toString());
                        }
                        LogPrint.LogOut(TAG, "========================= Exception Ended !!================================");
                }
        }
        catch(Exception ex )
        {
        }
	}
}
