/*
 * QuizHelper.getAllQuestions creates one instance per table row and fills every field through its
 * setter from the column text. The no-argument constructor leaves all five fields null until then.
 * Nothing here checks that the answer matches an option.
 */
package com.prisanex.myrose_wallet.math_quiz;

/**
 * Plain holder for one math question: its text, three options and the answer, all as Strings.
 * The answer equals one of the options exactly.
 */
public class Question {

    /**
     * All fields are package-private, so classes in math_quiz can also read them without the
     * getters.
     */
    String QUESTION;
    String OPTA;
    String OPTB;
    String OPTC;
    String ANSWER;

    public Question() {
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
}
