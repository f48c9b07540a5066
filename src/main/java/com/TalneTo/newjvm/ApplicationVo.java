/*
 * Keeps one shared instance, created on the first getInstance call, that holds two registration
 * objects which screens read and replace through its accessors.
 */
package com.TalneTo.newjvm;

public class ApplicationVo {
	
	public static ApplicationVo instance=null;

	public static ApplicationVo getInstance()
	{
		if(instance==null)
		{
			instance = new ApplicationVo();
		}
		return instance;
	}

	public RegisterVO register ;
	public Register1VO registerFirst;
	public Register1VO getRegisterFirst() {
		return registerFirst;
	}

	public void setRegisterFirst(Register1VO registerFirst) {
		this.registerFirst = registerFirst;
	}

	public RegisterVO getRegister() {
		return register;
	}

	public void setRegister(RegisterVO register) {
		this.register = register;
	}

	/**
	 * Resets both fields to fresh objects, not null.
	 */
	public void clearVOs() {

		register = new RegisterVO();
		registerFirst=new Register1VO();
		
	}
	
}
