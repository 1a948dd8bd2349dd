/*
 * Keeps one best score as decimal text in record 1 of a record store named HighScore. The
 * constructor reads it into previousScore, and upDateScore writes the score it is given, replacing
 * record 1 or adding it when the store is empty.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The best score, kept in a record store of its own so that it outlasts the game and the MIDlet.
 */
class HighScore {

    /**
     * Stays 0 when the store holds no record or cannot be opened.
     */
    int previousScore;

    HighScore() {
        try {
            RecordStore store = RecordStore.openRecordStore("HighScore", true);
            if (store.getNumRecords() > 0) {
                previousScore = Integer.parseInt(new String(store.getRecord(1)));
            }
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    void upDateScore(int score) {
        byte[] data = String.valueOf(score).getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore("HighScore", true);
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                // In a new store the first record added gets ID 1, so the constructor reads it.
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
}
