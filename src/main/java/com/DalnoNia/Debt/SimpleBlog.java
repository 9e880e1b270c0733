/*
 * Application subclass that, when the process starts, builds several strings from its one-letter
 * part fields, checks the package name against one of them, and turns on Firebase Realtime
 * Database disk persistence.
 */
package com.DalnoNia.Debt;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class SimpleBlog extends Application {
    public final String partE = "s";
    public String titleKey = "" ;
    public String keyName = "" ;
    public String sharedKey = "" ;
    public final String partH = "e";
    public final String partI = "d";
    public final String partJ = "c";
    public final String partK = "Glopa";
    public final String partL = "m";
    public String partM = "a";
    public final String partN = "o";
    public final String partO = "T";
    public final String partP = "lApp";
    public final String partQ = "s.Debt";
    public final String partR = ".";
    /**
     * Built in onCreate; together with partK, partP and partQ it forms the only package name
     * accepted.
     */
    public String expectedPackage = "";


    @Override
    public final void onCreate() {
        super.onCreate();
        keyName+= partH+partL+partM+partI;
        sharedKey+= partE+partM+partQ+partM+partK;
        titleKey+= partO+partH+partP+partR;
        expectedPackage+=partJ+partN+partL+partR;
        // under another package name partM becomes null and the app crashes below
        if(!this.getPackageName().equals(expectedPackage + partK+partP+partQ.trim())){ partM=null;}
        partM.charAt(0);
        // Firebase requires setPersistenceEnabled before any other use of the FirebaseDatabase
        // instance, so it is called at application start.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

}
