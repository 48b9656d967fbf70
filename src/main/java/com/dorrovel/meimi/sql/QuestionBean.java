/*
 * Holds one question-and-answer record as a greenDAO entity with four string fields, which
 * QuestionBeanDao reads and writes through these getters and setters.
 */
package com.dorrovel.meimi.sql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity. One Q&A card of the signed-in user (key: its slot item "1"-"3", so re-editing replaces it).
 */
@Entity
public class QuestionBean {
    /**
     * ITEM is the table's primary key and is NOT NULL, so no two stored rows can share an item
     * value.
     */
    @Id
    private String item;
    private String question;
    private String answer;
    private String time;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
