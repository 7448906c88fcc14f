/*
 * Nests three levels: the page grade holds a list of Objects, one entry per word, and each entry
 * holds a list of Results, each a picture url with its sift_score. Both lists are stored as given
 * and are null until set, so loops over getObjects() or getResults() must check for null first.
 */
package com.britevo.wifi.model;

import java.util.List;

/**
 * Grade of a copybook page: its score and, for each word, the graded pictures of it. copyBook and score2 are filled in by the app.
 */
public class SquareGrade extends BaseResponse {
    private double score;
    /**
     * The list is stored and returned as the same object, so changes made through the getter
     * change this grade.
     */
    private List<Objects> objects;
    /**
     * Not checked against objects; nothing here matches a copybook's words to the graded words.
     */
    private CopyBook copyBook;
    private Score2 score2;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<Objects> getObjects() {
        return objects;
    }

    public void setObjects(List<Objects> objects) {
        this.objects = objects;
    }

    public CopyBook getCopyBook() {
        return copyBook;
    }

    public void setCopyBook(CopyBook copyBook) {
        this.copyBook = copyBook;
    }

    public Score2 getScore2() {
        return score2;
    }

    public void setScore2(Score2 score2) {
        this.score2 = score2;
    }

    /**
     * Outside this class it is named SquareGrade.Objects, which keeps it apart from
     * java.util.Objects.
     */
    public static class Objects extends BaseResponse {
        private String word;
        private List<Results> results;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<Results> getResults() {
            return results;
        }

        public void setResults(List<Results> results) {
            this.results = results;
        }

        public static class Results extends BaseResponse {
            /**
             * sift_score belongs to one picture result and is separate from the page score;
             * nothing here derives one from the other.
             */
            private double sift_score;
            private String url;

            public double getSift_score() {
                return sift_score;
            }

            public void setSift_score(double sift_score) {
                this.sift_score = sift_score;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
