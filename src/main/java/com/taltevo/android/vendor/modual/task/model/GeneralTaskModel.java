package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A task row of the task lists: the task and, in a list sorted by deadline, the deadline group it
 * falls in (null otherwise).
 */
public class GeneralTaskModel {
    private GeneralTaskDTO taskDTO;
    private GeneralTaskDeadlineType deadlineType;

    public GeneralTaskModel(GeneralTaskDTO taskDTO, GeneralTaskDeadlineType deadlineType) {
        this.taskDTO = taskDTO;
        this.deadlineType = deadlineType;
    }

    public GeneralTaskDTO getTaskDTO() {
        return taskDTO;
    }

    public GeneralTaskDeadlineType getDeadlineType() {
        return deadlineType;
    }

    /** Rows without deadline groups. */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks) {
        List<GeneralTaskModel> list = new ArrayList<>();
        if (tasks != null) {
            for (GeneralTaskDTO task : tasks) {
                list.add(new GeneralTaskModel(task, null));
            }
        }
        return list;
    }

    /**
     * Rows of a list sorted by deadline. The server counts the tasks per deadline type; the tasks
     * come in the order of the types' codes, so the first count rows are overdue, the next ones due
     * today, and so on. For counts {OVERDUE: 1, TODAY: 2} and four tasks the groups are OVERDUE,
     * TODAY, TODAY and, past the counted rows, the last type.
     */
    public static List<GeneralTaskModel> wrapList(List<GeneralTaskDTO> tasks, Map<Byte, Long> groupResult) {
        // Without counts, rows carry no deadline group, the same as the one-argument overload.
        if (groupResult == null || groupResult.isEmpty()) {
            return wrapList(tasks);
        }
        List<GeneralTaskModel> list = new ArrayList<>();
        if (tasks == null) {
            return list;
        }
        // Relies on values() being declared in the same order in which the server sorts the types'
        // codes.
        GeneralTaskDeadlineType[] types = GeneralTaskDeadlineType.values();
        int typeIndex = 0;
        // Reads types[0], so the enum needs at least one constant.
        long left = countOf(groupResult, types[0]);
        for (GeneralTaskDTO task : tasks) {
            // Types with a zero or absent count are skipped. The index never passes the last type,
            // so tasks beyond all counts land there.
            while (left <= 0 && typeIndex < types.length - 1) {
                typeIndex++;
                left = countOf(groupResult, types[typeIndex]);
            }
            list.add(new GeneralTaskModel(task, types[typeIndex]));
            // May go negative past the counted rows. The while loop then stays on the last type.
            left--;
        }
        return list;
    }

    private static long countOf(Map<Byte, Long> groupResult, GeneralTaskDeadlineType type) {
        Long count = groupResult.get(type.getCode());
        // A type missing from the map counts as 0.
        return count == null ? 0 : count;
    }
}
