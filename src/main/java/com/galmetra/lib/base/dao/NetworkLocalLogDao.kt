/*
 * Suspend Room calls for network_local_log: read all rows, add rows, and trim the table to a size
 * cap.
 */
package com.galmetra.lib.base.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NetworkLocalLogDao {
    @Query("select * from network_local_log")
    suspend fun queryAllCourseStudyLog(): MutableList<NetworkLocalLogBean>

    /**
     * A daoID of 0 lets Room assign a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNetworkLocalLog(vararg localLogs: NetworkLocalLogBean)

    /**
     * Keeps only the limit rows with the highest daoID. For example, limit 100 with ids 1 to 130
     * deletes ids 1 to 30, and limit 0 deletes every row.
     */
    @Query("delete from network_local_log where daoID not in (select daoID from network_local_log order by daoID desc limit :limit)")
    suspend fun deleteNetworkLocalLogOverLimit(limit: Int)
}
