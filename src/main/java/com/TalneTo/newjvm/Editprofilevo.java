/*
 * Keeps one lazily created, shared holder of three profile objects. getInstance builds the holder
 * on its first call and returns that same object on later calls, and clearVOs swaps all three
 * references for new empty objects.
 */
package com.TalneTo.newjvm;

public class Editprofilevo {
    public static Editprofilevo instance;
    public Editpo registerFirst;
    public Editp register;
    public Editp3 register3;


    /* Get the current VOs object */
    public static Editprofilevo getInstance() {
        if (instance == null)
            instance = new Editprofilevo();

        return instance;
    }



    /* Individual Getters and Setters for the VOs */

    public Editpo getRegisterFirst()
    {
        return registerFirst;
    }

    public void setRegisterFirst(Editpo registerFirst) {
        this.registerFirst = registerFirst;
    }


    public Editp getRegister() {
        return register;
    }

    public void setRegister(Editp register) {
        this.register = register;
    }

    public Editp3 getRegister3() {
        return register3;
    }

    public void setRegister3(Editp3 register3) {
        this.register3 = register3;
    }

    /**
     * Call this before first use if callers expect non-null parts, because a new holder starts
     * with all three references null.
     */
    public void clearVOs () {
        register = new Editp();
        registerFirst = new Editpo();
        register3 = new Editp3();


    }
}
