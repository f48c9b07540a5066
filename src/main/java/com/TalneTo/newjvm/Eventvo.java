/*
 * Lazily created shared holder for one EventListvo, reached through getInstance and read or
 * replaced through its getter and setter.
 */
package com.TalneTo.newjvm;

public class Eventvo { 


	public static Eventvo instance;
	public EventListvo register;
	
	public static Eventvo getInstance(){
		 if(instance==null)
		    {
			 	instance=new Eventvo();
		    }
		    return instance;
	}
	
	
	public EventListvo getRegister() {
		return register;
	}

	public void setRegister(EventListvo register) {
		this.register = register;
	}

	
	
}
