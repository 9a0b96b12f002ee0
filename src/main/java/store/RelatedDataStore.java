package store;

/**
 * The data stored under a lottery (tickets sold and the like), removed before the lottery is purged.
 */
public interface RelatedDataStore {
    void purgeByLottery(String lotteryUuid);
}
