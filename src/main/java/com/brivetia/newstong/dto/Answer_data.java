/*
 * Holds one answer row as five String fields, each starting as empty text, with a getter and
 * setter per field. No method converts or checks a value, so counts and percentages stay as plain
 * text.
 */
package com.brivetia.newstong.dto;

public class Answer_data {
	
	String aseq = "";
	String answer = "";
	String answercnt = "";
	String per = "";
	String qanswer = "";
	
	public String getAnswercnt() {
		return answercnt;
	}
	public void setAnswercnt(String answercnt) {
		this.answercnt = answercnt;
	}
	public String getPer() {
		return per;
	}
	public void setPer(String per) {
		this.per = per;
	}
	
	public String getAseq() {
		return aseq;
	}
	public void setAseq(String aseq) {
		this.aseq = aseq;
	}
	
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	public String getQanswer() {
		return qanswer;
	}
	public void setQanswer(String qanswer) {
		this.qanswer = qanswer;
	}

}
