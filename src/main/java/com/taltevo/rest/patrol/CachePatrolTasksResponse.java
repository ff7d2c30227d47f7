/*
 * Bundles four lists of cached patrol data (tasks, lines, points and check items) into one payload
 * with plain getters and setters, and renders itself through StringHelper.toJsonString. Each list
 * is stored and returned as the very reference the caller passes, and any of them may be null.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CachePatrolTasksResponse {
    /**
     * Only the tasks list carries an ItemType annotation naming its element class.
     */
    @ItemType(CachePatrolTaskDTO.class)
    private List<CachePatrolTaskDTO> tasks;
    private List<CachePatrolLineDTO> lines;
    private List<ListCachePatrolPointDTO> points;
    private List<ListCachePatrolCheckItemDTO> items;

    public List<CachePatrolTaskDTO> getTasks() {
        return tasks;
    }

    public void setTasks(List<CachePatrolTaskDTO> tasks) {
        this.tasks = tasks;
    }

    public List<CachePatrolLineDTO> getLines() {
        return lines;
    }

    public void setLines(List<CachePatrolLineDTO> lines) {
        this.lines = lines;
    }

    public List<ListCachePatrolPointDTO> getPoints() {
        return points;
    }

    public void setPoints(List<ListCachePatrolPointDTO> points) {
        this.points = points;
    }

    public List<ListCachePatrolCheckItemDTO> getItems() {
        return items;
    }

    public void setItems(List<ListCachePatrolCheckItemDTO> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
