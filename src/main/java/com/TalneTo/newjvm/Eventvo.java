package com.TalneTo.newjvm;

public class Eventvo { 


	public static Eventvo investmentTitlesVos;
	public EventListvo register;
	
	public static Eventvo getInstance(){
		 if(investmentTitlesVos==null)
		    {
			 	investmentTitlesVos=new Eventvo();
		    }
		    return investmentTitlesVos;
	}
	
	
	public EventListvo getRegister() {
		return register;
	}

	public void setRegister(EventListvo register) {
		this.register = register;
	}

	
	
}
