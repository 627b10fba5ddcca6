package com.ralnovio.river_crossing_puzzle.model;

/**
 * One puzzle row: a riddle (id, code, answer) from pehaliya, or a picture puzzle (id, question,
 * imageName, answer, answerImage) from picture_puzzle, where "no" marks a missing part.
 */
public class PuzzleItem {
    private int id;
    private String code;
    private String question;
    private String imageName;
    private String answer;
    private String answerImage;

    public PuzzleItem(int id, String code, String answer) {
        this.id = id;
        this.code = code;
        this.answer = answer;
    }

    public PuzzleItem(int id, String question, String imageName, String answer, String answerImage) {
        this.id = id;
        this.question = question;
        this.imageName = imageName;
        this.answer = answer;
        this.answerImage = answerImage;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getQuestion() {
        return question;
    }

    public String getImageName() {
        return imageName;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerImage() {
        return answerImage;
    }
}
