package com.dravorio.mlbb;

import android.app.Application;
import android.content.Context;

import com.dravorio.mlbb.util.AdUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Application entry point. Seeds the bundled database and sets the static ad flag and share link
 * that activities read.
 */
public class PhotoPuzzleApplication extends Application
{
    public static boolean adsEnabled;
    private static Context appContext;
    private static String shareUrl;

    public static String getShareUrl()
    {
        return shareUrl;
    }

    private static void setAppContext(Context context)
    {
        appContext = context;
    }

    /**
     * The copy runs only when the databases folder does not exist yet. Once the folder exists,
     * nothing is copied, even if photopuzzle.db is missing. A failed copy removes the folder
     * again, so the next start copies anew.
     */
    private void copyDatabase()
    {
        File databaseFolder = new File(getApplicationInfo().dataDir + "/databases");
        try
        {
            if (!databaseFolder.exists())
            {
                //create new folder and copy db from assets folder.
                databaseFolder.mkdir();

                // Create the empty db file
                File dbFile = new File(databaseFolder + "/photopuzzle.db");

                if (!dbFile.exists())
                {
                    dbFile.createNewFile();
                }

                // Asset photopuzzle.sqlite becomes databases/photopuzzle.db.
                InputStream myInput = this.getResources().getAssets().open("photopuzzle.sqlite");
                // Path to the just created empty db

                String outFileName = dbFile.getAbsolutePath();

                // Open the empty db as the output stream; both streams close however the copy ends
                try (myInput; OutputStream myOutput = new FileOutputStream(outFileName))
                {
                    // transfer bytes from the input file to the output file
                    byte[] buffer = new byte[1024];
                    int length;

                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = myInput.read(buffer)) > 0)
                    {
                        myOutput.write(buffer, 0, length);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Leave no partial db and no folder behind, so the next start copies again.
            new File(databaseFolder + "/photopuzzle.db").delete();
            databaseFolder.delete();
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must run before shareUrl is built below, because that line reads appContext.
        setAppContext(getApplicationContext());
        copyDatabase();
        // Read by BaseActivity.onCreate to decide the orientation lock.
        adsEnabled = AdUtils.isTablet(getApplicationContext());
        shareUrl = "http://play.google.com/store/apps/details?id=" + appContext.getPackageName();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }
}
