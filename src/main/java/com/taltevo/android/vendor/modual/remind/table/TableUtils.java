/*
 * Merges overlapping busy intervals and builds fixed sample data for the schedule table.
 * computeList sorts the given list by start and then by end, groups entries that overlap or touch,
 * and returns one interval per group, running from the group's earliest start to its latest end.
 * The other static methods build today's sample selection times and two sample colleagues whose
 * ids and busy lists match each other.
 */
package com.taltevo.android.vendor.modual.remind.table;

import com.taltevo.android.vendor.modual.remind.Colleague;
import com.taltevo.rest.remind.response.BusyTimeDTO;
import com.taltevo.rest.remind.response.ColleagueRemindDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TableUtils {

    /**
     * Sorts in place by start ascending, and by end ascending when starts are equal. Null times
     * count as 0, and a null entry compares equal to anything.
     */
    private static void sortTime(List<BusyTimeDTO> list) {
        Collections.sort(list, new Comparator<BusyTimeDTO>() {
            @Override
            public int compare(BusyTimeDTO o1, BusyTimeDTO o2) {
                if(o1 == null || o2 == null){
                    return 0;
                }
                long startTime1 = o1.getStartTime() == null ? 0 : o1.getStartTime();
                long startTime2 = o2.getStartTime() == null ? 0 : o2.getStartTime();
                int ret = 0;
                if (startTime1 > startTime2) {
                    ret = 1;
                } else if (startTime1 < startTime2) {
                    ret = -1;
                } else {
                    //同开始的按照先结束的排
                    long endTime1 = o1.getEndTime() == null ? 0 : o1.getEndTime();
                    long endTime2 = o2.getEndTime() == null ? 0 : o2.getEndTime();
                    if (endTime1 > endTime2) {
                        ret = 1;
                    } else if (endTime1 < endTime2) {
                        ret = -1;
                    } else {
                        ret = 0;
                    }
                }
                return ret;
            }
        });
    }


    /**
     * Returns null for a null or empty list. Otherwise it sorts the caller's list in place before
     * grouping.
     */
    public static List<BusyTimeDTO> computeList(List<BusyTimeDTO> allList){
        if(CollectionUtils.isEmpty(allList)){
            return null;
        }
        sortTime(allList);

        // Each inner list is one group of colliding intervals.
        List<List<BusyTimeDTO>> collideList = new ArrayList<>();
        // Null entries are skipped. An entry joins the first group that has any member it collides
        // with; otherwise it opens a new group of its own.
        for (BusyTimeDTO data : allList) {
            boolean contain = false;
            if(data == null){
                continue;
            }
            for (List<BusyTimeDTO> innerList : collideList) {
                for (BusyTimeDTO innerData : innerList) {
                    if (isCollide(innerData, data)) {
                        innerList.add(data);
                        contain = true;
                        break;
                    }
                }
                if (contain) {
                    break;
                }
            }
            if (!contain) {
                List<BusyTimeDTO> innerList = new ArrayList<>();
                innerList.add(data);
                collideList.add(innerList);
            }
        }
        List<BusyTimeDTO> retList = new ArrayList<>();
        for (List<BusyTimeDTO> innerList : collideList) {
            // 0 doubles as "not yet set", so the first non-zero value seeds each bound, and the
            // members after it are folded in with min or max.
            long start = 0;
            long end = 0;
            for (BusyTimeDTO daoJishiVo : innerList) {
                if (start == 0) {
                    start = daoJishiVo.getStartTime() == null ? 0 : daoJishiVo.getStartTime();
                } else {
                    start = Math.min(start, daoJishiVo.getStartTime() == null ? 0 : daoJishiVo.getStartTime());
                }

                if (end == 0) {
                    end = daoJishiVo.getEndTime() == null ? 0 : daoJishiVo.getEndTime();
                } else {
                    end = Math.max(end, daoJishiVo.getEndTime() == null ? 0 : daoJishiVo.getEndTime());
                }
            }
            // Example from dataTest: the second colleague's 16:00–17:00 and 17:00–17:30 touch at
            // 17:00, collide, and come out as one 16:00–17:30 interval. The first colleague's
            // 17:10–17:20 and 17:25–17:30 do not meet, so they stay two entries.
            BusyTimeDTO daoJishiVo = new BusyTimeDTO();
            daoJishiVo.setStartTime(start);
            daoJishiVo.setEndTime(end);
            retList.add(daoJishiVo);
        }
        return retList;
    }

    /**
     * 判断两个时间是否碰撞
     *
     * @param daoJishiVo1
     * @param daoJishiVo2
     * @return
     */
    private static boolean isCollide(BusyTimeDTO daoJishiVo1, BusyTimeDTO daoJishiVo2) {
        // The test is inclusive, so intervals that share only an endpoint still collide. Null
        // times count as 0.
        long start1 = daoJishiVo1.getStartTime() == null ? 0 : daoJishiVo1.getStartTime();
        long start2 = daoJishiVo2.getStartTime() == null ? 0 : daoJishiVo2.getStartTime();
        long end1 = daoJishiVo1.getEndTime() == null ? 0 : daoJishiVo1.getEndTime();
        long end2 = daoJishiVo2.getEndTime() == null ? 0 : daoJishiVo2.getEndTime();
        return start1 <= end2 && end1 >= start2;
    }

    //17:10
    public static long startSelectedTimeTest(){
        // Today at 17:10:00 in the default time zone; the millisecond field keeps the value from
        // the current time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY,17);
        c.set(Calendar.MINUTE,10);
        c.set(Calendar.SECOND,0);
        return c.getTimeInMillis();
    }

    //20:00
    public static long endSelectedTimeTest(){
        // Today at 20:00:00, with the millisecond field again taken from the current time.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY,20);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        return c.getTimeInMillis();
    }

    /**
     * Ids 100 and 101 match the entries that dataTest builds.
     */
    public static List<Colleague> colleagueTest(){
        List<Colleague> dataList = new ArrayList<>();

        Colleague colleague = new Colleague();
        colleague.setSourceId(100L);
        colleague.setSourceName("dgfsgfdsfgdsfadsfaf");
        dataList.add(colleague);

        Colleague colleague1 = new Colleague();
        colleague1.setSourceId(101L);
        colleague1.setSourceName("都发");
        dataList.add(colleague1);

        return dataList;
    }

    public static List<ColleagueRemindDTO> dataTest(){
        List<ColleagueRemindDTO> data = new ArrayList<>();

        // One Calendar is reused for both times of the first colleague. Each set overwrites the
        // hour, minute and second, and the date stays today.
        Calendar c = Calendar.getInstance();

        //17:10 17:20
        ColleagueRemindDTO colleague = new ColleagueRemindDTO();

        colleague.setSourceId(100L);
        colleague.setSourceName("dgfsgfdsfgdsfadsfaf");
        List<BusyTimeDTO> busyList = new ArrayList<>();

        BusyTimeDTO busyTime1 = new BusyTimeDTO();
        c.set(Calendar.HOUR_OF_DAY,17);
        c.set(Calendar.MINUTE,10);
        c.set(Calendar.SECOND,0);
        busyTime1.setStartTime(c.getTimeInMillis());

        c.set(Calendar.HOUR_OF_DAY,17);
        c.set(Calendar.MINUTE,20);
        c.set(Calendar.SECOND,0);
        busyTime1.setEndTime(c.getTimeInMillis());
        busyList.add(busyTime1);

        BusyTimeDTO busyTime12 = new BusyTimeDTO();
        c.set(Calendar.HOUR_OF_DAY,17);
        c.set(Calendar.MINUTE,25);
        c.set(Calendar.SECOND,0);
        busyTime12.setStartTime(c.getTimeInMillis());

        c.set(Calendar.HOUR_OF_DAY,17);
        c.set(Calendar.MINUTE,30);
        c.set(Calendar.SECOND,0);
        busyTime12.setEndTime(c.getTimeInMillis());
        busyList.add(busyTime12);


        colleague.setBusyTimeList(busyList);
        data.add(colleague);


        ColleagueRemindDTO colleague1 = new ColleagueRemindDTO();
        colleague1.setSourceId(101L);
        colleague1.setSourceName("都发");
        List<BusyTimeDTO> busyList1 = new ArrayList<>();
        BusyTimeDTO busyTime2 = new BusyTimeDTO();
        // The second colleague uses its own Calendar; its two intervals meet exactly at 17:00.
        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.HOUR_OF_DAY,16);
        c2.set(Calendar.MINUTE,0);
        c2.set(Calendar.SECOND,0);
        busyTime2.setStartTime(c2.getTimeInMillis());

        c2.set(Calendar.HOUR_OF_DAY,17);
        c2.set(Calendar.MINUTE,0);
        c2.set(Calendar.SECOND,0);
        busyTime2.setEndTime(c2.getTimeInMillis());

        busyList1.add(busyTime2);

        BusyTimeDTO busyTime22 = new BusyTimeDTO();
        c2.set(Calendar.HOUR_OF_DAY,17);
        c2.set(Calendar.MINUTE,0);
        c2.set(Calendar.SECOND,0);
        busyTime22.setStartTime(c2.getTimeInMillis());

        c2.set(Calendar.HOUR_OF_DAY,17);
        c2.set(Calendar.MINUTE,30);
        c2.set(Calendar.SECOND,0);
        busyTime22.setEndTime(c2.getTimeInMillis());

        busyList1.add(busyTime22);

        colleague1.setBusyTimeList(busyList1);
        data.add(colleague1);

        return data;
    }
}
